/*
 * The Java screen is printed only once its server layout is visible, meaning its fetch from the
 * local server has been shown; the Kotlin screen is printed right after setup. print walks the
 * decor view depth first, skips each view that is not VISIBLE together with everything inside it,
 * and writes each TextView's class, resource entry name and text, indented two spaces per level.
 */
package com.cymeto.namovpn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test (surefire's default names skip it): the host's part of the start. Serves stubs/server/
 * on 127.0.0.1:8765, starts each screen under Robolectric and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowActivity {
    @Test
    public void show() throws Exception {
        try (TestServer server = new TestServer(8765)) {
            // Each file becomes the answer for "/" plus its file name, so a file named x answers
            // requests for /x.
            for (File file : new File("stubs/server").listFiles()) {
                server.answers.put("/" + file.getName(), new String(Files.readAllBytes(file.toPath())));
            }
            Activity java = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestServer.await(() -> java.findViewById(R.id.server_layout).getVisibility() == View.VISIBLE);
            print(java);
            print(Robolectric.buildActivity(com.cymeto.namovpn.ui.MainActivity.class).setup().get());
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " ==");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            // Views without an id print no #name part; with one, the entry name is the id as
            // declared in the resources.
            String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
            System.out.println(indent + v.getClass().getSimpleName() + id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
