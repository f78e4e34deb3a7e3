/*
 * Stand-in for Paper (io.paperdb), the key-value object store that the journey planner SDK keeps its
 * session, preferences, favourites, tickets and cache in; not served by a registry. Only what the
 * SDK calls: init, book(name), and a book's read, write and delete. Each book is a folder under the
 * app's files dir, each key a file holding the value in Java serialization; like Paper, it also stores objects whose
 * classes are not Serializable (the SDK's cache entries), field by field, and makes them again through their no-argument
 * constructor.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Paper {

    private static File root;

    public static void init(Context context) {
        root = new File(context.getFilesDir(), "io.paperdb");
    }

    public static Book book(String name) {
        if (root == null) throw new IllegalStateException("Paper.init is not called");
        // A new Book is made on every call, so each Book's synchronized methods lock only that
        // instance, while Paper keeps one Book per name.
        return new Book(new File(root, name));
    }

    public static class Book {
        private final File dir;

        Book(File dir) {
            this.dir = dir;
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T read(String key) {
            // The key itself is the file name, while Paper stores each key in a file named after
            // the key with a .pt ending.
            File file = new File(dir, key);
            if (!file.exists()) return null;
            try (ObjectInputStream in = new In(new FileInputStream(file))) {
                return (T) in.readObject();
            } catch (Exception e) {
                throw new RuntimeException("Couldn't read " + key, e);
            }
        }

        public synchronized <T> Book write(String key, T value) {
            dir.mkdirs();
            try (ObjectOutputStream out = new Out(new FileOutputStream(new File(dir, key)))) {
                out.writeObject(value);
            } catch (Exception e) {
                throw new RuntimeException("Couldn't write " + key, e);
            }
            return this;
        }

        public synchronized void delete(String key) {
            new File(dir, key).delete();
        }
    }

    /** An object of a class that is not Serializable, as the values of its fields. */
    private static final class Fields implements Serializable {
        private final String type;
        private final List<Object> values = new ArrayList<>();

        Fields(Object object) throws IllegalAccessException {
            type = object.getClass().getName();
            for (Field field : fields(object.getClass())) values.add(field.get(object));
        }

        Object make() throws ReflectiveOperationException {
            Class<?> kind = Class.forName(type, false, Paper.class.getClassLoader());
            // A class without a no-argument constructor fails here when it is read back, while
            // Paper, through Kryo, can also make such objects.
            Constructor<?> constructor = kind.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            List<Field> fields = fields(kind);
            for (int i = 0; i < fields.size(); i++) fields.get(i).set(object, values.get(i));
            return object;
        }

        private static List<Field> fields(Class<?> kind) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = kind; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }
    }

    private static final class Out extends ObjectOutputStream {
        Out(OutputStream stream) throws IOException {
            super(stream);
            enableReplaceObject(true);
        }

        @Override
        protected Object replaceObject(Object object) throws IOException {
            if (object == null || object instanceof Serializable) return object;
            try {
                return new Fields(object);
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
    }

    private static final class In extends ObjectInputStream {
        In(InputStream stream) throws IOException {
            super(stream);
            enableResolveObject(true);
        }

        @Override
        protected Object resolveObject(Object object) throws IOException {
            if (!(object instanceof Fields)) return object;
            try {
                return ((Fields) object).make();
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        }
    }
}
