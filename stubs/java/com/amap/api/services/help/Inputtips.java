// Stand-in for AMap's search SDK (com.amap.api.services), whose server cannot be reached from here: input
// tips come from the place list in places.txt (a resource beside this class: name|district|address|lat|lng)
// whose name, district or address contains the keyword (and whose district contains the city, when one is
// given). The answer comes on the main thread with code 1000, like the SDK's success.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private static List<Tip> places;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim().toLowerCase();
        String city = query.getCity() == null ? "" : query.getCity().trim();
        List<Tip> tips = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (Tip tip : places()) {
                boolean match = (tip.getName() + "\n" + tip.getDistrict() + "\n" + tip.getAddress()).toLowerCase().contains(keyword);
                if (match && tip.getDistrict().contains(city)) tips.add(tip);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(tips, 1000);
        });
    }

    private static synchronized List<Tip> places() {
        if (places == null) {
            List<Tip> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Inputtips.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split("\\|");
                    if (f.length < 5 || line.startsWith("#")) continue;
                    list.add(new Tip(f[0], f[1], f[2], new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]))));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            places = list;
        }
        return places;
    }
}
