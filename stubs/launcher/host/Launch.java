// Stand-in for a device's launcher: starts the app under Robolectric (AndroidHost), prints which screen is in front
// and saves a screenshot of it to target/screenshot.png. Run by the README's start command.
package host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        AndroidHost host = new AndroidHost();
        host.launch();
        // The app runs only for launch.millis (default 3000 ms), while a device keeps it running.
        Activity front = host.settle(Long.getLong("launch.millis", 3000));
        System.out.println("Screen in front: " + front.getClass().getName());
        for (android.content.Intent intent : host.external) System.out.println("Asked another app for: " + intent);
        View root = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + System.getProperty("screenshot", "target/screenshot.png"));
    }
}
