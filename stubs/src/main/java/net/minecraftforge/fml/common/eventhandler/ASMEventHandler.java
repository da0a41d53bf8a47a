// Stand-in for Forge's ASMEventHandler: wraps one handler method in a generated listener class named
// ASMEventHandler_<n>_<Owner>_<method>_<Event>, which calls the method through the public Invoker below.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class ASMEventHandler implements IEventListener {
    private static final String CONSTRUCTOR = "(Ljava/lang/Object;Ljava/lang/reflect/Method;)V";
    private static final Loader LOADER = new Loader();
    private static int count;

    private final IEventListener handler;
    final EventPriority priority;
    final Class<?> eventType;

    public ASMEventHandler(Object target, Method method) {
        priority = method.getAnnotation(SubscribeEvent.class).priority();
        eventType = method.getParameterTypes()[0];
        String name = "ASMEventHandler_" + count++ + "_" + method.getDeclaringClass().getSimpleName() + "_"
                + method.getName() + "_" + eventType.getSimpleName();
        ClassWriter writer = new ClassWriter(0);
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, name, null, Type.getInternalName(Invoker.class), null);
        MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", CONSTRUCTOR, null, null);
        init.visitCode();
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitVarInsn(Opcodes.ALOAD, 1);
        init.visitVarInsn(Opcodes.ALOAD, 2);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, Type.getInternalName(Invoker.class), "<init>", CONSTRUCTOR, false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(3, 3);
        init.visitEnd();
        writer.visitEnd();
        try {
            handler = (IEventListener) LOADER.define(name, writer.toByteArray())
                    .getConstructor(Object.class, Method.class).newInstance(target, method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void invoke(Event event) {
        // Forge skips an event already cancelled unless the handler asks to receive cancelled
        // ones; this stub calls it regardless.
        handler.invoke(event);
    }

    /** The base of the generated listeners; it also reaches handlers in private classes. */
    public static class Invoker implements IEventListener {
        private final Object target;
        private final Method method;

        public Invoker(Object target, Method method) {
            this.target = target;
            this.method = method;
            method.setAccessible(true);
        }

        @Override
        public void invoke(Event event) {
            try {
                // Forge's generated class calls the method directly; here each call goes through
                // reflection.
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                // A direct call in Forge would throw the handler's own exception; here it comes
                // wrapped.
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static class Loader extends ClassLoader {
        Loader() {
            super(ASMEventHandler.class.getClassLoader());
        }

        Class<?> define(String name, byte[] bytes) {
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
