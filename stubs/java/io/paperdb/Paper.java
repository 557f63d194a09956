// Stand-in for the Paper storage library (io.paperdb.Paper): only the members the app calls.
// Each book is a folder under the app's files folder, each key one file written with Kryo.
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {

    private static final String DEFAULT_BOOK = "default";
    private static File sRoot;

    public static void init(Context context) {
        sRoot = new File(context.getApplicationContext().getFilesDir(), "paper");
    }

    public static Book book() {
        return book(DEFAULT_BOOK);
    }

    /**
     * No init check here; Paper throws before init.
     */
    public static Book book(String name) {
        return new Book(new File(sRoot, name));
    }
}
