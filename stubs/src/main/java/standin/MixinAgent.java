// Stand-in for SpongePowered Mixin.
package standin;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import java.util.regex.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

import static org.objectweb.asm.Opcodes.*;

@SuppressWarnings("unchecked")
public class MixinAgent implements ClassFileTransformer {
  private static final String ANN = "Lorg/spongepowered/asm/mixin/", CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
  private static final String[] BOX = {"", "Boolean", "Character", "Byte", "Short", "Integer", "Float", "Long", "Double"};
  private static final Pattern REF = Pattern.compile("(?:L[^;(:]+;)?([^(:]+):?(.*)");
  private String config;
  private Map<String, List<byte[]>> targets;
  private JsonObject refmap;
  private boolean loading;
  private MixinAgent(String config) { this.config = config; }
  public static void premain(String agentArgs, Instrumentation inst) { inst.addTransformer(new MixinAgent(agentArgs)); }

  public byte[] transform(ClassLoader cl, String name, Class<?> cls, ProtectionDomain pd, byte[] bytes) {
    if (cl == null || name == null) return null;
    try {
      List<byte[]> mixins = targets(cl).get(name);
      return mixins == null ? null : apply(cl, bytes, mixins);
    } catch (Throwable e) {
      System.err.println("[mixin] failed to transform " + name + " with " + config);
      e.printStackTrace();
      System.err.flush();
      // Any failure stops the JVM at once; Mixin instead throws an error out of the class load.
      Runtime.getRuntime().halt(1);
      return null;
    }
  }

  private synchronized Map<String, List<byte[]>> targets(ClassLoader cl) throws Exception {
    if (targets == null && !loading) {
      loading = true;
      Map<String, List<byte[]>> map = new HashMap<>();
      JsonObject cfg = json(cl, config);
      refmap = cfg.has("refmap") ? json(cl, cfg.get("refmap").getAsString()).getAsJsonObject("mappings") : new JsonObject();
      // Only the mixins and client lists are read, and both apply on any side; Mixin also reads a
      // server list and applies client mixins only on the client.
      for (String key : new String[] {"mixins", "client"}) {
        if (!cfg.has(key)) continue;
        for (JsonElement e : cfg.getAsJsonArray(key)) {
          byte[] b = read(cl, (cfg.get("package").getAsString() + "." + e.getAsString()).replace('.', '/') + ".class");
          ClassNode n = node(b, ClassReader.SKIP_CODE);
          AnnotationNode a = ann("Mixin", n.visibleAnnotations, n.invisibleAnnotations);
          if (a == null) throw new IllegalStateException(n.name + " has no @Mixin");
          for (Type t : (List<Type>) val(a, "value")) map.computeIfAbsent(t.getInternalName(), k -> new ArrayList<>()).add(b);
        }
      }
      targets = map;
    }
    return targets == null ? new HashMap<>() : targets;
  }

  private byte[] apply(ClassLoader cl, byte[] bytes, List<byte[]> mixins) {
    ClassNode t = node(bytes, ClassReader.SKIP_FRAMES);
    for (byte[] b : mixins) {
      String m = new ClassReader(b).getClassName();
      try {
        merge(t, m, b);
      } catch (RuntimeException e) { throw new IllegalStateException("failed to apply " + m + " to " + t.name, e); }
    }
    ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
      protected String getCommonSuperClass(String a, String b) {
        List<String> chain = new ArrayList<>();
        for (String s = a; s != null; s = superName(cl, s)) chain.add(s);
        for (String s = b; s != null; s = superName(cl, s)) if (chain.contains(s)) return s;
        return "java/lang/Object";
      }
    };
    t.accept(w);
    return w.toByteArray();
  }

  private void merge(ClassNode t, String m, byte[] b) {
    ClassNode raw = node(b, ClassReader.SKIP_CODE);
    JsonObject refs = refmap.has(m) ? refmap.getAsJsonObject(m) : new JsonObject();
    // Only @Accessor methods of an interface mixin are generated; an @Invoker method is skipped,
    // unlike Mixin, which generates it.
    if ((raw.access & ACC_INTERFACE) != 0) {
      if (!t.interfaces.contains(m)) t.interfaces.add(m);
      for (MethodNode am : raw.methods) {
        AnnotationNode a = ann("gen/Accessor", am.visibleAnnotations, am.invisibleAnnotations);
        if (a != null) t.methods.add(accessor(t, am, ref(refs, String.valueOf(val(a, "value"))), m));
      }
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put(m, t.name);
    String simple = m.substring(m.lastIndexOf('/') + 1);
    for (MethodNode mm : raw.methods) {
      if (ann("injection/Inject", mm.visibleAnnotations, mm.invisibleAnnotations) != null) map.put(m + "." + mm.name + mm.desc, "handler$" + simple + "$" + mm.name);
    }
    ClassNode x = new ClassNode();
    new ClassReader(b).accept(new ClassRemapper(x, new SimpleRemapper(map)), ClassReader.SKIP_FRAMES);
    for (String i : x.interfaces) if (!t.interfaces.contains(i)) t.interfaces.add(i);
    // @Shadow fields are dropped and all others copied as they are; @Unique is not read, where
    // Mixin renames a clashing private unique member.
    for (FieldNode f : x.fields) if (ann("Shadow", f.visibleAnnotations, f.invisibleAnnotations) == null) t.fields.add(f);
    MethodNode init = null;
    for (MethodNode mm : x.methods) {
      if (mm.name.equals("<init>")) {
        if (init == null && !superCall(mm).owner.equals(t.name)) init = mm;
      } else if (mm.name.equals("<clinit>")) {
        clinit(t).instructions.insert(copy(mm, null, lastReturn(mm)));
      } else if ((mm.access & ACC_ABSTRACT) == 0 && ann("Shadow", mm.visibleAnnotations, mm.invisibleAnnotations) == null) {
        t.methods.add(mm);
        AnnotationNode inj = ann("injection/Inject", mm.visibleAnnotations, mm.invisibleAnnotations);
        if (inj != null) inject(t, mm, inj, refs, m);
      }
    }
    if (init == null) return;
    for (MethodNode c : t.methods) {
      if (!c.name.equals("<init>")) continue;
      MethodInsnNode s = superCall(c);
      if (!s.owner.equals(t.name)) c.instructions.insert(s, copy(init, superCall(init), lastReturn(init)));
    }
  }

  private static MethodNode accessor(ClassNode t, MethodNode am, String[] f, String m) {
    FieldNode fd = null;
    for (FieldNode x : t.fields) if (x.name.equals(f[0]) && (f[1] == null || x.desc.equals(f[1]))) fd = x;
    if (fd == null) throw new IllegalStateException("@Accessor field " + f[0] + " not found in " + t.name);
    Type[] args = Type.getArgumentTypes(am.desc);
    MethodNode g = new MethodNode(ACC_PUBLIC, am.name, am.desc, null, null);
    g.visitVarInsn(ALOAD, 0);
    if (args.length == 1) {
      g.visitVarInsn(args[0].getOpcode(ILOAD), 1);
      g.visitFieldInsn(PUTFIELD, t.name, fd.name, fd.desc);
    } else {
      g.visitFieldInsn(GETFIELD, t.name, fd.name, fd.desc);
    }
    g.visitInsn(Type.getReturnType(am.desc).getOpcode(IRETURN));
    return g;
  }

  private static void inject(ClassNode t, MethodNode h, AnnotationNode inj, JsonObject refs, String m) {
    boolean cancellable = Boolean.TRUE.equals(val(inj, "cancellable"));
    for (String target : (List<String>) val(inj, "method")) {
      String[] r = ref(refs, target);
      boolean found = false;
      for (MethodNode tm : t.methods) {
        // Targets match by exact name, plus descriptor when given; Mixin also accepts wildcard
        // selectors.
        if (!tm.name.equals(r[0]) || r[1] != null && !tm.desc.equals(r[1])) continue;
        found = true;
        for (AnnotationNode at : (List<AnnotationNode>) val(inj, "at")) {
          Object where = val(at, "value");
          if ("HEAD".equals(where)) tm.instructions.insert(callback(t, tm, h, cancellable));
          else if ("TAIL".equals(where)) tm.instructions.insertBefore(lastReturn(tm), callback(t, tm, h, cancellable));
          else throw new IllegalStateException("unsupported @At(\"" + where + "\") in " + m);
        }
      }
      if (!found) throw new IllegalStateException("@Inject target " + target + " of " + m + " not found in " + t.name);
    }
  }

  private static InsnList callback(ClassNode t, MethodNode tm, MethodNode h, boolean cancellable) {
    Type ret = Type.getReturnType(tm.desc);
    String ci = ret.getSort() == Type.VOID ? CI : CI + "Returnable";
    int local = tm.maxLocals++, slot = 0;
    InsnList l = new InsnList();
    l.add(new TypeInsnNode(NEW, ci));
    l.add(new InsnNode(DUP));
    l.add(new LdcInsnNode(tm.name));
    l.add(new InsnNode(cancellable ? ICONST_1 : ICONST_0));
    l.add(new MethodInsnNode(INVOKESPECIAL, ci, "<init>", "(Ljava/lang/String;Z)V"));
    l.add(new VarInsnNode(ASTORE, local));
    l.add(new VarInsnNode(ALOAD, slot++));
    for (Type a : Type.getArgumentTypes(tm.desc)) {
      l.add(new VarInsnNode(a.getOpcode(ILOAD), slot));
      slot += a.getSize();
    }
    l.add(new VarInsnNode(ALOAD, local));
    // The handler is always called as an instance method with the target's arguments and the
    // callback, so static targets and local capture are not supported as they are in Mixin.
    l.add(new MethodInsnNode(INVOKESPECIAL, t.name, h.name, h.desc));
    if (!cancellable) return l;
    LabelNode go = new LabelNode();
    l.add(new VarInsnNode(ALOAD, local));
    l.add(new MethodInsnNode(INVOKEVIRTUAL, ci, "isCancelled", "()Z"));
    l.add(new JumpInsnNode(IFEQ, go));
    if (ret.getSort() != Type.VOID) {
      boolean prim = ret.getSort() < Type.ARRAY;
      String box = prim ? "java/lang/" + BOX[ret.getSort()] : ret.getInternalName();
      l.add(new VarInsnNode(ALOAD, local));
      l.add(new MethodInsnNode(INVOKEVIRTUAL, ci, "getReturnValue", "()Ljava/lang/Object;"));
      l.add(new TypeInsnNode(CHECKCAST, box));
      if (prim) l.add(new MethodInsnNode(INVOKEVIRTUAL, box, ret.getClassName() + "Value", "()" + ret.getDescriptor()));
    }
    l.add(new InsnNode(ret.getOpcode(IRETURN)));
    l.add(go);
    return l;
  }

  private static String[] ref(JsonObject refs, String key) {
    Matcher x = REF.matcher(refs.has(key) ? refs.get(key).getAsString() : key);
    if (!x.matches()) throw new IllegalStateException("bad reference \"" + key + "\"");
    return new String[] {x.group(1), x.group(2).isEmpty() ? null : x.group(2)};
  }

  private static MethodInsnNode superCall(MethodNode m) {
    int news = 0;
    for (AbstractInsnNode i : m.instructions) {
      if (i.getOpcode() == NEW) news++;
      else if (i.getOpcode() == INVOKESPECIAL && ((MethodInsnNode) i).name.equals("<init>") && news-- == 0) return (MethodInsnNode) i;
    }
    throw new IllegalStateException("no super constructor call in " + m.name + m.desc);
  }

  private static AbstractInsnNode lastReturn(MethodNode m) {
    AbstractInsnNode i = m.instructions.getLast();
    while (i.getOpcode() < IRETURN || i.getOpcode() > RETURN) i = i.getPrevious();
    return i;
  }

  private static InsnList copy(MethodNode m, AbstractInsnNode from, AbstractInsnNode to) {
    Map<LabelNode, LabelNode> labels = new HashMap<>();
    for (AbstractInsnNode i : m.instructions) if (i instanceof LabelNode l) labels.put(l, new LabelNode());
    InsnList out = new InsnList();
    for (AbstractInsnNode i = from == null ? m.instructions.getFirst() : from.getNext(); i != to; i = i.getNext())
      if (!(i instanceof LineNumberNode)) out.add(i.clone(labels));
    return out;
  }

  private static MethodNode clinit(ClassNode t) {
    for (MethodNode m : t.methods) if (m.name.equals("<clinit>")) return m;
    MethodNode c = new MethodNode(ACC_STATIC, "<clinit>", "()V", null, null);
    c.instructions.add(new InsnNode(RETURN));
    t.methods.add(c);
    return c;
  }

  private static AnnotationNode ann(String name, List<AnnotationNode> visible, List<AnnotationNode> invisible) {
    for (List<AnnotationNode> l : Arrays.asList(visible, invisible))
      if (l != null) for (AnnotationNode a : l) if (a.desc.equals(ANN + name + ";")) return a;
    return null;
  }

  private static Object val(AnnotationNode a, String key) {
    for (int i = 0; a.values != null && i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return a.values.get(i + 1);
    return null;
  }

  private static ClassNode node(byte[] b, int flags) {
    ClassNode n = new ClassNode();
    new ClassReader(b).accept(n, flags);
    return n;
  }

  private static String superName(ClassLoader cl, String name) {
    if (name.equals("java/lang/Object")) return null;
    try (InputStream in = open(cl, name + ".class")) {
      ClassReader r = new ClassReader(in);
      return (r.getAccess() & ACC_INTERFACE) != 0 ? "java/lang/Object" : r.getSuperName();
    } catch (Exception e) { return "java/lang/Object"; }
  }

  private static InputStream open(ClassLoader cl, String name) {
    InputStream in = cl.getResourceAsStream(name);
    return in != null ? in : ClassLoader.getSystemResourceAsStream(name);
  }

  private static byte[] read(ClassLoader cl, String name) throws Exception {
    try (InputStream in = open(cl, name)) {
      if (in == null) throw new IllegalStateException("resource " + name + " not found");
      return in.readAllBytes();
    }
  }

  private static JsonObject json(ClassLoader cl, String name) throws Exception {
    return JsonParser.parseString(new String(read(cl, name), StandardCharsets.UTF_8)).getAsJsonObject();
  }
}
