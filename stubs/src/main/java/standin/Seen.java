// The stand-in host's record of what a person would see or hear (nothing is drawn or played).
package standin;

import java.util.*;

public class Seen {
  public static final List<String> LINES = new ArrayList<>();
  public static void record(String line) { LINES.add(line); }
}
