/*
 * Stand-in for Paper (io.paperdb), the key-value object store that the journey planner SDK keeps its
 * session, preferences, favourites, tickets and cache in; not served by a registry. Only what the
 * SDK calls: init, book(name), and a book's read, write and delete. Each book is a folder under the
 * app's files dir, each key a file holding the value in Java serialization.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Paper {

    private static File root;

    public static void init(Context context) {
        root = new File(context.getFilesDir(), "io.paperdb");
    }

    public static Book book(String name) {
        if (root == null) throw new IllegalStateException("Paper.init is not called");
        return new Book(new File(root, name));
    }

    public static class Book {
        private final File dir;

        Book(File dir) {
            this.dir = dir;
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T read(String key) {
            File file = new File(dir, key);
            if (!file.exists()) return null;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (T) in.readObject();
            } catch (Exception e) {
                throw new RuntimeException("Couldn't read " + key, e);
            }
        }

        public synchronized <T> Book write(String key, T value) {
            dir.mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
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
}
