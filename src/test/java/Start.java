/*
 * Starts the launcher activity under Robolectric with native graphics, the way the device would.
 * It adds two collections through ColetaManager and reloads the list, so the screen shows a real
 * row. It then measures and lays out the window at a fixed phone size and draws it into a bitmap
 * saved as PNG. Last, it walks the view tree and prints the text that is visible.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.novaversao.ui.main.IMain;
import com.lanneno.coletorvirtual.history.ColetaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program in its host: the Application the manifest names, then the manifest's launcher
 * activity, made visible with a few collections; writes target/start.png and prints the texts on
 * screen. Run: mvn -B -o test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The runner has already created the Application class the manifest names, so its class
        // name printed later shows which one was used.
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent's component holds the activity class name. The cast is unchecked, so
        // a launcher that is not an Activity only fails later, when it is built.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the list is reloaded.
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();

        // One collection stays empty and the other gets a single item of quantity 12, so the
        // screenshot shows both row states.
        ColetaManager coletas = new ColetaManager(activity);
        coletas.addColeta("Inventário loja 1", 0, 1);
        long id = coletas.addColeta("Recebimento NF 123", 0, 1);
        coletas.manualAddHistoryItem(id, "7891234567895", 12, false, 0);
        ((IMain) activity).reloadListaDeColetas();

        // The decor view has no real display behind it, so without this measure and layout it
        // would stay at zero size and draw nothing.
        View tela = activity.getWindow().getDecorView();
        tela.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tela.layout(0, 0, 1080, 1920);
        // The bitmap matches the 1080x1920 layout, so the whole laid-out window fits on it.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // try-with-resources closes the file even if compress throws. PNG is lossless, so the
        // quality argument 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println(app.getClass().getName() + " -> " + cls.getName() + " (" + png.getAbsolutePath() + ")");
        imprimeTextos(tela);
    }

    /**
     * Prints the text depth-first, in tree order. Returning early on INVISIBLE or GONE skips a
     * hidden group's whole subtree, because the recursion comes after that check.
     */
    private static void imprimeTextos(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView subclass such as a Button or EditText also matches here. Empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimeTextos(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
