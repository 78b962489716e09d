/*
 * Tests RadioSource in a Robolectric-started app whose database already holds the 84 seeded
 * stations. It covers lists and their filters, favourites with the selected station, reloading by
 * id, parcelling, equality and media metadata. Helpers insert stations through the app's Database,
 * which sets their ids, and copy a station through a Parcel. Tests that count rows expect each
 * test to start from that seeded table.
 */
package radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaMetadataCompat;

import com.crystalmissions.eeradio.R;
import com.crystalmissions.skradio.MyApplication;
import com.crystalmissions.skradio.enums.InfoTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class RadioSourceTest {
    private static List<String> names(List<RadioSource> stations) {
        return stations.stream().map(RadioSource::getName).toList();
    }

    private static List<RadioSource> insert(RadioSource... stations) {
        // Wraps the stations in a mutable list and returns the same objects, now holding their row
        // ids.
        return MyApplication.getDatabase().insertAll(new ArrayList<>(Arrays.asList(stations)));
    }

    private static RadioSource parcelled(RadioSource station) {
        Parcel parcel = Parcel.obtain();
        station.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start, where writeToParcel began
        // writing.
        parcel.setDataPosition(0);
        return RadioSource.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void defaultSourcesGetTheIdsOfTheirRows() {
        List<RadioSource> inserted = RadioSource.defaultSources();
        // Here the 84 stations are inserted a second time, so 84 distinct ids show that each was
        // given its own new row id, and reloading by that id must give back the same name.
        assertEquals(84, new HashSet<>(inserted.stream().map(RadioSource::getId).toList()).size());
        for (RadioSource station : inserted) {
            assertEquals(station.getName(), new RadioSource(station.getId()).getName());
        }
    }

    @Test
    public void listsAreFilteredAndSortedByName() {
        // The four new stations make 84 + 4 = 88 in loadAll. The two five-argument stations are
        // expected in loadOwn, and the two with a position are expected in loadRecommended, each
        // list ordered by name.
        insert(new RadioSource("Zz Mine", "lq", "hq", "web", true), new RadioSource("Aa Mine", "lq", "hq", "web", true),
                new RadioSource("Zz Tip", "lq", "hq", "web", "info", true, 2), new RadioSource("Aa Tip", "lq", "hq", "web", "info", true, 1));

        List<String> all = names(RadioSource.loadAll());
        assertEquals(88, all.size());
        assertEquals(all.stream().sorted().toList(), all);
        assertTrue(all.containsAll(List.of("Aa Mine", "Zz Mine")));
        assertEquals(List.of("Aa Mine", "Zz Mine"), names(RadioSource.loadOwn()));
        assertTrue(RadioSource.loadOwn().stream().allMatch(RadioSource::isOwn));
        assertEquals(List.of("Aa Tip", "Zz Tip"), names(RadioSource.loadRecommended()));
    }

    @Test
    public void favouritesAreWrittenAtOnceAndListedWithTheSelectedStation() {
        List<RadioSource> stations = RadioSource.loadAll();
        RadioSource first = stations.get(3);
        RadioSource second = stations.get(7);
        RadioSource selected = stations.get(9);
        first.setFavourite(true);
        second.setFavourite(true);
        // Reloading by id shows that setFavourite writes the row without a call to update; a new
        // favourite is expected to be stored with order 999.
        assertEquals(999, new RadioSource(first.getId()).getFavouriteOrder());
        second.setFavouriteOrder(1);
        // setFavouriteOrder changes only the object, so update is needed to store order 1, which
        // puts second (1) ahead of first (999).
        MyApplication.getDatabase().update(second);
        assertEquals(List.of(second, first), RadioSource.loadFavourites());

        // commit writes the preference at once, so the next load sees it; the selected station,
        // though not a favourite, is then expected first.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(AppPrefs.SELECTED_RADIO_SOURCE_ID, selected.getId()).commit();
        assertEquals(List.of(selected, second, first), RadioSource.loadFavourites());

        first.setFavourite(false);
        // Unsetting is written at once too, storing order 0, so first drops out of the list while
        // the selected station stays.
        assertEquals(0, new RadioSource(first.getId()).getFavouriteOrder());
        assertEquals(List.of(selected, second), RadioSource.loadFavourites());

        first.setFavouriteOrder(2);
        List<RadioSource> sorted = new ArrayList<>(List.of(first, second));
        sorted.sort(RadioSource.comparatorByFavouriteOrder());
        assertEquals(List.of(second, first), sorted);
    }

    @Test
    public void reloadReadsBackTheStoredRow() {
        RadioSource station = new RadioSource("Mine", "lq", "hq", "web", true);
        station.setInfoType(InfoTypeEnum.JSON);
        station.setInfoLink("link");
        insert(station, new RadioSource("Other", "lq2", "hq2", "web2", true));
        station.setName("Renamed");
        station.setFavourite(true);

        RadioSource reloaded = new RadioSource(station.getId());
        // The rename and favourite flag were set after insertion, yet the reloaded row must equal
        // the station's current values.
        assertEquals(station.toContentValues(), reloaded.toContentValues());
        assertEquals("Renamed", reloaded.toContentValues().getAsString("info"));
        assertEquals(InfoTypeEnum.JSON, reloaded.getInfoType());
    }

    @Test
    public void comparatorByRecommendedPositionSortsByPosition() {
        RadioSource third = new RadioSource("A", "lq", "hq", "web", "info", true, 3);
        RadioSource first = new RadioSource("B", "lq", "hq", "web", "info", true, 1);
        RadioSource second = new RadioSource("C", "lq", "hq", "web", "info", true, 2);
        List<RadioSource> sorted = new ArrayList<>(List.of(third, first, second));
        // The names A, B, C would order these third, first, second, so the expected result shows
        // the comparator sorts by position alone.
        sorted.sort(RadioSource.comparatorByRecommendedPosition());
        assertEquals(List.of(first, second, third), sorted);
    }

    @Test
    public void parcelGivesBackEveryField() {
        RadioSource withType = new RadioSource("Mine", "lq", "hq", "web", true);
        withType.setId(5);
        withType.setInfoType(InfoTypeEnum.HTML);
        withType.setInfoLink("link");
        withType.setFavouriteOrder(7);
        RadioSource withoutType = new RadioSource("Tip", "lq2", "hq2", "web2", "info", true, 4);

        for (RadioSource station : List.of(withType, withoutType)) {
            // withoutType never sets an info type, so its copy must carry a null info type through
            // the parcel as well.
            RadioSource copy = parcelled(station);
            assertEquals(station.getId(), copy.getId());
            assertEquals(station.toContentValues(), copy.toContentValues());
            assertEquals(station.getInfoType(), copy.getInfoType());
        }
        assertNull(parcelled(withoutType).getInfoType());
    }

    @Test
    public void equalityIsOwnFlagAndName() {
        RadioSource station = new RadioSource("Mine", "lq", "hq", "web", true);
        List<RadioSource> list = List.of(new RadioSource("Other", "lq", "hq", "web", true), station);
        // indexOf uses equals, so the parcelled copy, a distinct object, is found only because
        // equality compares the own flag and name, not the URLs.
        assertEquals(1, list.indexOf(parcelled(station)));
        assertNotEquals(station, new RadioSource("Mine", "lq", "hq", "web", false));
        assertEquals(station, new RadioSource("Mine", "x", "y", "z", true));
    }

    @Test
    public void mediaMetadataCarriesTheChosenStream() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RadioSource station = RadioSource.loadAll().get(0);
        // The flag picks the stream: true gives the high-quality URL as the media URI, false the
        // low-quality one.
        MediaMetadataCompat hq = station.toMediaMetadata(context, true);
        MediaMetadataCompat lq = station.toMediaMetadata(context, false);

        assertEquals(String.valueOf(station.getId()), hq.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        assertEquals(station.getName(), hq.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals(station.getUrlHq(), hq.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
        assertEquals(station.getUrlLq(), lq.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
        String icon = hq.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI);
        assertEquals(context.getString(R.string.google_play_image), icon);
        assertNotNull(context.getContentResolver().openInputStream(Uri.parse(icon)));
    }

    @Test
    public void displayNameIsTheName() {
        assertEquals("ERR Raadio 2 - Pop", new RadioSource("ERR Raadio 2 - Pop", "lq", "hq", "web").getDisplayName());
    }
}
