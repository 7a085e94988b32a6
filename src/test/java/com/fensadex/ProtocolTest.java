/*
 * Round-trips every generated protobuf-lite message through its wire form. collect walks the
 * compiled class directories under three package roots and keeps each concrete
 * GeneratedMessageLite subclass. The test then fills each builder's own one-argument setters with
 * sample values, builds the message, serialises it, parses it back through the static parseFrom,
 * and requires the result to equal the original.
 */
package com.fensadex;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every bridge message survives a write and a parse with its fields set. */
public class ProtocolTest {

    private static final String[] PACKAGES = {"com/fensadex", "com/syrerex/grpcBridge", "btserver"};

    @Test
    public void everyMessageSurvivesWriteAndParse() throws Exception {
        List<Class<?>> messages = new ArrayList<>();
        for (String pkg : PACKAGES) {
            // Paths are relative to the working directory, so the test must run where
            // target/classes exists. A missing directory contributes nothing.
            collect(new File("target/classes/" + pkg), pkg.replace('/', '.'), messages);
        }
        // Guards against the scan quietly finding nothing, for example when the working directory
        // is wrong.
        assertTrue("messages found: " + messages.size(), messages.size() > 70);
        for (Class<?> type : messages) {
            MessageLite.Builder builder = (MessageLite.Builder) type.getMethod("newBuilder").invoke(null);
            int set = 0;
            for (Method m : builder.getClass().getMethods()) {
                // Only setters declared by the builder's own class count, which leaves out
                // inherited builder methods. Setters taking other types are skipped because sample
                // returns null for them.
                if (m.getName().startsWith("set") && m.getParameterCount() == 1 && m.getDeclaringClass() == builder.getClass()) {
                    // The counter gives each field a distinct value. The third settable field gets
                    // int 3, long 3000, float 3.5 or string "v3".
                    Object value = sample(m.getParameterTypes()[0], set + 1);
                    if (value != null) {
                        m.invoke(builder, value);
                        set++;
                    }
                }
            }
            MessageLite message = builder.build();
            Object parsed = type.getMethod("parseFrom", byte[].class).invoke(null, (Object) message.toByteArray());
            // Lite messages compare by field values, so a field lost on the wire fails with the
            // class name as the message.
            assertEquals(type.getName(), message, parsed);
        }
    }

    private static Object sample(Class<?> type, int n) {
        if (type == int.class) return n;
        if (type == long.class) return (long) n * 1000;
        if (type == float.class) return n + 0.5f;
        if (type == double.class) return n + 0.25;
        if (type == boolean.class) return true;
        if (type == String.class) return "v" + n;
        if (type == ByteString.class) return ByteString.copyFrom(new byte[]{(byte) n, 2, 3});
        return null;
    }

    private static void collect(File dir, String pkg, List<Class<?>> out) throws ClassNotFoundException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, pkg + "." + f.getName(), out);
            } else if (f.getName().endsWith(".class")) {
                // For a nested class file such as Outer$Inner.class, the name keeps the dollar
                // sign, which Class.forName accepts as a binary name.
                Class<?> c = Class.forName(pkg + "." + f.getName().replace(".class", "").replace('/', '.'));
                // Abstract types are left out, since only concrete message classes offer a
                // newBuilder to call.
                if (GeneratedMessageLite.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                    out.add(c);
                }
            }
        }
    }
}
