// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String toString() { return args == null || args.length == 0 ? text : text + Arrays.toString(args); }
}
