/*
 * Checks the PDF list in the left drawer. documents logs in with the user name followed by "1234"
 * as password, taps a point on the map to select the field there, waits, and lays out the list so
 * its rows exist. For agro, tapping the first row must send an ACTION_CHOOSER wrapping a view
 * intent of type application/pdf; that URL is then fetched with OkHttp to check a real PDF comes
 * back. For farmer, the same point gives an empty list.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.*;

public class DocumentsJobTest extends AppTest {
    /** The PDFs list of the left drawer once the user has selected the field at that point. */
    private RecyclerView documents(String user, LatLng inField) {
        logIn(user, user + "1234");
        map().click(inField);
        host.settle(3000);
        RecyclerView list = (RecyclerView) host.front().findViewById(R.id.pdfs_container).findViewById(R.id.content_deliverables);
        list.measure(0, 0);
        // RecyclerView rows exist only after measure and layout; 400 by 800 leaves room for the
        // first row.
        list.layout(0, 0, 400, 800);
        return list;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void realtimeDocumentOfTheSelectedFieldOpensInTheChooser() throws Exception {
        RecyclerView list = documents("agro", new LatLng(37.9942, -3.461));
        assertEquals("NDVI Sentinel-2", title(list, 0));
        list.getChildAt(0).performClick();
        host.settle(500);
        // host.external collects the intents sent out of the app; the newest one is the chooser.
        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        String url = view.getDataString();
        // The query carries the chosen date, field id 2, the language and the deliverable type,
        // which shows the tapped point selected field 2.
        assertTrue(url.contains("realtime/deliverable?target_date=2019-04-15&field_id=2&language=es_ES&deliverable_type=ndvi_sat"));
        String pdf = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // %PDF is the header every PDF file starts with; the body must also name the realtime
        // deliverable.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Realtime NDVI Sentinel-2"));
    }

    @Test
    public void realtimeDocumentsNeedARole() {
        // Same point, but a user without the agro role must get no rows at all.
        assertEquals(0, documents("farmer", new LatLng(37.9942, -3.461)).getChildCount());
    }
}
