/*
 * Boots the launcher screen against a live local service and dumps it for inspection. The
 * service's port goes into preferences before the activity is built, and the launcher is found by
 * resolving a MAIN/LAUNCHER intent for the app's package. The root view is then measured and laid
 * out at a fixed 480x800, so the text dump and the drawn bitmap share the same geometry.
 */
package br.com.lorvidor.lorvidor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import servidor.ServidorWps;

/**
 * Starts the app as its host does, here under Robolectric: the web service stand-in, the
 * application, and the manifest's launcher activity; prints the first screen's texts and saves a
 * picture of it to target/tela-inicial.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Iniciar {

    @Test
    public void iniciar() throws Exception {
        // The returned port is the one written into the service URL below.
        int porta = new ServidorWps().iniciar(0);
        // commit() writes synchronously, so the setting is in place before the activity reads it
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LINK_SERVICOS", "http://localhost:" + porta + "/wps").commit();
        Intent principal = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails with an index error if the manifest declares no launcher activity, and asSubclass
        // below throws if the named class is not an Activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(principal, 0).get(0);
        Class<? extends Activity> classe = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity tela = Robolectric.buildActivity(classe, principal).setup().get();
        View raiz = tela.getWindow().getDecorView();
        System.out.println("Aplicação " + tela.getApplication().getClass().getName() + ", tela " + classe.getSimpleName() + ":");
        // Drawing needs a laid-out view; EXACTLY fixes both sides so the layout does not depend on
        // the test display.
        raiz.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, 480, 800);
        imprimir(raiz);
        Bitmap imagem = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        File arquivo = new File("target/tela-inicial.png");
        // The target directory must already exist or opening the stream fails; try-with-resources
        // closes the file even if compression throws.
        try (FileOutputStream out = new FileOutputStream(arquivo)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Imagem: " + arquivo.getAbsolutePath());
    }

    /**
     * Depth-first walk that prints, indented by two spaces, each shown TextView with non-empty
     * text, buttons included since they extend TextView; isShown() skips views hidden directly or
     * through an ancestor.
     */
    private static void imprimir(View v) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
