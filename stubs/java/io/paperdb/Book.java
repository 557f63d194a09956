// Stand-in for the Paper storage library (io.paperdb.Book): only the members the app calls.
// A value is written with Kryo to <book folder>/<key>.pt; read gives a fresh copy, never the
// stored object.
package io.paperdb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.serializers.JavaSerializer;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Book {

    private static final String SUFFIX = ".pt";
    private static final Kryo KRYO = new Kryo();

    static {
        KRYO.setInstantiatorStrategy(new Kryo.DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
        // Arrays.asList lists can't be refilled element by element; Java serialisation rebuilds them.
        KRYO.addDefaultSerializer(Arrays.asList().getClass(), new JavaSerializer());
    }

    private final File mDir;

    Book(File dir) {
        mDir = dir;
    }

    private File file(String key) {
        return new File(mDir, key + SUFFIX);
    }

    /**
     * A null value is written and later read back as null here, whereas Paper refuses a null value
     * with its PaperDbException.
     */
    public <T> Book write(String key, T value) {
        synchronized (KRYO) {
            mDir.mkdirs();
            try (Output output = new Output(new FileOutputStream(file(key)))) {
                KRYO.writeClassAndObject(output, value);
            } catch (IOException e) {
                // Failures surface as a plain RuntimeException here, where Paper throws its own
                // PaperDbException, a subclass of RuntimeException.
                throw new RuntimeException("Couldn't write " + key, e);
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T read(String key) {
        synchronized (KRYO) {
            File file = file(key);
            if (!file.exists()) return null;
            try (Input input = new Input(new FileInputStream(file))) {
                return (T) KRYO.readClassAndObject(input);
            } catch (IOException e) {
                throw new RuntimeException("Couldn't read " + key, e);
            }
        }
    }

    public boolean contains(String key) {
        synchronized (KRYO) {
            return file(key).exists();
        }
    }

    public void delete(String key) {
        synchronized (KRYO) {
            file(key).delete();
        }
    }

    public List<String> getAllKeys() {
        List<String> keys = new ArrayList<>();
        synchronized (KRYO) {
            String[] names = mDir.list();
            if (names != null) {
                for (String name : names) {
                    if (name.endsWith(SUFFIX)) keys.add(name.substring(0, name.length() - SUFFIX.length()));
                }
            }
        }
        return keys;
    }
}
