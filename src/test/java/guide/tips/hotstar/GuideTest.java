/*
 * Checks the guide's screens end to end under Robolectric. For the splash, a local HttpServer
 * answers at the path and port of json_url, and Launcher.settle runs the splash until it starts
 * MainActivity or shows the load error dialog. The remaining tests build MainActivity and
 * InfoActivity directly from hand-made intents and follow their clicks through the started
 * intents.
 */
package guide.tips.hotstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /**
     * Only the splash tests start a server. The port comes from json_url, so it must be released
     * after each test before the next one binds it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // The list and info tests never start a server, so the field stays null for them.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves body with status at json_url, starts the splash and runs it until it opens or shows something. */
    private SplashActivity splash(int status, String body) throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.json_url));
        // json_url must name an explicit port. Without one, Uri.getPort returns -1, which
        // InetSocketAddress rejects.
        server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            // The string length is sent as the content length, which equals the byte count only
            // for ASCII bodies such as the ones used here.
            exchange.sendResponseHeaders(status, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Launcher.settle(splash);
        return splash;
    }

    private static void assertInfo(Info info, String title, String text, String link) {
        // Comparing lists reports all three fields at once when any of them differs.
        assertEquals(Arrays.asList(title, text, link), Arrays.asList(info.getTitle(), info.getText(), info.getLink()));
    }

    @Test
    public void splashLoadsTheGuideAndOpensTheList() throws Exception {
        // The second button's empty link is expected to come through as an empty string, not as
        // null.
        SplashActivity splash = splash(200, "{\"startapp_id\":\"42\",\"buttons\":["
                + "{\"title\":\"A\",\"text\":\"Text A\",\"link\":\"a.com\"},{\"title\":\"B\",\"text\":\"Text B\",\"link\":\"\"}]}");

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<Info> infos = next.getParcelableArrayListExtra("infos");
        assertEquals(2, infos.size());
        assertInfo(infos.get(0), "A", "Text A", "a.com");
        assertInfo(infos.get(1), "B", "Text B", "");
        // The startapp_id string from the JSON is expected to end up in App.STARTAPP_APP_ID.
        assertEquals("42", App.STARTAPP_APP_ID);
        // The splash finishes itself after handing over, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedDownloadShowsTheErrorDialog() throws Exception {
        // A 500 status has to lead to the dialog even though "{}" is a valid body.
        SplashActivity splash = splash(500, "{}");

        assertTrue(Launcher.dialog(splash).getDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void missingStartappIdShowsTheErrorDialog() throws Exception {
        // The buttons are well formed but startapp_id is missing, and that alone is expected to
        // make the load fail.
        SplashActivity splash = splash(200, "{\"buttons\":[{\"title\":\"A\",\"text\":\"Text A\",\"link\":\"\"}]}");

        assertTrue(Launcher.dialog(splash).getDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void listButtonsOpenTheirEntry() {
        // putParcelableArrayListExtra requires an ArrayList, hence the copy of the fixed-size
        // Arrays.asList list.
        ArrayList<Info> infos = new ArrayList<>(Arrays.asList(new Info("A", "Text A", ""), new Info("B", "Text B", "b.com")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putParcelableArrayListExtra("infos", infos)).setup().get();

        ViewGroup buttons = main.findViewById(R.id.buttons);
        assertEquals(2, buttons.getChildCount());
        assertEquals("A", ((TextView) buttons.getChildAt(0)).getText().toString());
        // Clicking the second child checks that each listener kept its own entry and not the last
        // one.
        buttons.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        assertInfo(next.getParcelableExtra("info"), "B", "Text B", "b.com");
    }

    private static InfoActivity info(String link) {
        return Robolectric.buildActivity(InfoActivity.class,
                new Intent().putExtra("info", new Info("T", "Some text", link))).setup().get();
    }

    @Test
    public void infoShowsTextOpensLinksAndGoesBack() {
        InfoActivity info = info("www.example.com/a");
        assertEquals("Some text", ((TextView) info.findViewById(R.id.text)).getText().toString());
        info.findViewById(R.id.link).performClick();
        Intent view = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.example.com/a", view.getDataString());
        info.findViewById(R.id.btnBack).performClick();
        assertTrue(info.isFinishing());

        info = info("https://example.com");
        info.findViewById(R.id.link).performClick();
        assertEquals("https://example.com", shadowOf(info).getNextStartedActivity().getDataString());

        // An empty link is expected to hide the link view entirely, with GONE rather than merely
        // invisible.
        assertEquals(View.GONE, info("").findViewById(R.id.link).getVisibility());
    }
}
