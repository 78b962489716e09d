/*
 * Models one radio station as a row of the radio_sources table, as a Gson record, as an Android
 * Parcelable and as a media-session metadata item. The static loaders run a filtered query through
 * the application database and turn each returned map of column name to string into an instance
 * with the private all-field constructor; reload does the same for a single row when a source is
 * built from its id. For inserts and updates, toContentValues, getTableName and getIdColumn supply
 * the column values, the table and the key column. setFavourite saves itself at once, while the
 * other setters only change memory. writeToParcel and the Parcel constructor must keep the same
 * field order, and the two comparators sort lists by favourite order or by recommended position.
 */
package radio;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;

import com.crystalmissions.eeradio.R;
import com.crystalmissions.skradio.MyApplication;
import com.crystalmissions.skradio.enums.InfoTypeEnum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import db.DbItem;
import util.AppPrefs;
import util.TextUtil;

public class RadioSource extends DbModel implements Parcelable, DbItem {
    /**
     * Lets Android rebuild instances from a Parcel, for example after a source was put into an
     * Intent or Bundle. It hands the Parcel straight to the Parcel constructor.
     */
    public static final Creator<RadioSource> CREATOR = new Creator<RadioSource>() {
        @Override
        public RadioSource createFromParcel(Parcel parcel) {
            return new RadioSource(parcel);
        }

        @Override
        public RadioSource[] newArray(int size) {
            // Returns an array of the asked size filled with nulls, as the Parcelable contract
            // expects.
            return new RadioSource[size];
        }
    };
    /**
     * Value of the id_radio_source key column. It stays 0 for sources made with the public
     * name-based constructors until setId is called.
     */
    private int id;
    /**
     * Low quality stream address, which toMediaMetadata picks when highQuality is false.
     */
    @Expose
    @SerializedName("l")
    private String urlLq;
    /**
     * High quality stream address, which toMediaMetadata picks when highQuality is true.
     */
    @Expose
    @SerializedName("h")
    private String urlHq;
    @Expose
    @SerializedName("w")
    private String website;
    @Expose
    @SerializedName("n")
    private String name;
    /**
     * Text kept in the info column. The four- and five-argument constructors and every call to
     * setFavourite set it to the station name.
     */
    private String info;
    /**
     * Stored as an int through InfoTypeEnum.toInt and read back through fromInt. All three public
     * name-based constructors leave it null.
     */
    @Expose
    @SerializedName("it")
    private InfoTypeEnum infoType;
    @Expose
    @SerializedName("il")
    private String infoLink;
    /**
     * Stored as 1 or 0 in the favourite column, and read back as true only when the column is
     * exactly 1.
     */
    private boolean favourite;
    @Expose
    @SerializedName("r")
    private boolean recommended;
    /**
     * Sort key for comparatorByRecommendedPosition. The table column recommended_position keeps
     * it.
     */
    @Expose
    @SerializedName("p")
    private int recommendedPosition;
    /**
     * Set only through the five-argument public constructor or by loading a row. loadOwn selects
     * rows where is_own is 1, and equals compares this flag.
     */
    private boolean own;
    /**
     * Sort key for favourites. setFavourite sets it to 0 or 999, and setFavouriteOrder can set any
     * value without saving it.
     */
    private int favouriteOrder;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: five ints, five strings,
     * the info type int, the info link string and the favourite order. If one side changes without
     * the other, every later field is read wrong. The boolean fields come back true for any
     * nonzero int.
     */
    public RadioSource(Parcel parcel) {
        this.id = parcel.readInt();
        this.favourite = parcel.readInt() != 0;
        this.recommended = parcel.readInt() != 0;
        this.recommendedPosition = parcel.readInt();
        this.own = parcel.readInt() != 0;
        this.name = parcel.readString();
        this.urlLq = parcel.readString();
        this.urlHq = parcel.readString();
        this.website = parcel.readString();
        this.info = parcel.readString();
        this.infoType = InfoTypeEnum.fromInt(parcel.readInt());
        this.infoLink = parcel.readString();
        this.favouriteOrder = parcel.readInt();
    }

    /**
     * Orders ascending by recommendedPosition. For example, positions 3, 1 and 2 come out as 1, 2,
     * 3.
     */
    public static Comparator<RadioSource> comparatorByRecommendedPosition() {
        return (first, second) -> compareByRecommendedPosition(first, second);
    }

    /**
     * Negative when the first source has the smaller order, zero when both are equal, positive
     * otherwise. For example, orders 2 and 5 give -3, so the order-2 source sorts first.
     */
    private static int compareByFavouriteOrder(RadioSource radioSource, RadioSource radioSource2) {
        return radioSource.getFavouriteOrder() - radioSource2.getFavouriteOrder();
    }

    /**
     * Same subtraction scheme as compareByFavouriteOrder, applied to recommendedPosition. For
     * example, 4 and 1 give 3, so the second source sorts first.
     */
    private static int compareByRecommendedPosition(RadioSource radioSource, RadioSource radioSource2) {
        return radioSource.getRecommendedPosition() - radioSource2.getRecommendedPosition();
    }

    /**
     * Passes a null selection and null arguments, so no placeholder is bound, and orders the
     * result by the name column.
     */
    public static List<RadioSource> loadAll() {
        return queryList(null, null, "name");
    }

    public static List<RadioSource> loadFavourites() {
        // Returns the favourites plus the currently selected source, even when that source is not
        // a favourite, ordered by favourite_order. The selected id from AppPrefs fills the second
        // placeholder. For example, with favourites 4 and 7 and selected source 9, rows 4, 7 and 9
        // come back. If the selected source is also a favourite, the OR matches it only once.
        return queryList("favourite = ? OR id_radio_source = ?", new String[]{"1", String.valueOf(AppPrefs.getSelectedRadioSourceId())}, "favourite_order");
    }

    public static List<RadioSource> loadOwn() {
        // Only rows whose is_own column is 1, sorted by name.
        return queryList("is_own = ?", new String[]{"1"}, "name");
    }

    /**
     * Shared by every loader. It takes the rows as column-name-to-string maps and parses each one
     * with the private all-field constructor. Integer.parseInt throws NumberFormatException when a
     * numeric column is null or not a number, so every row needs id_radio_source, info_type,
     * favourite, recommended, recommended_position, is_own and favourite_order filled in. An empty
     * result gives an empty list.
     */
    private static List<RadioSource> queryList(String selection, String[] selectionArgs, String orderBy) {
        List<HashMap<String, String>> rows = MyApplication.getDatabase().query("radio_sources", selection, selectionArgs, orderBy);
        List<RadioSource> arrayList = new ArrayList<>();
        for (HashMap<String, String> row : rows) {
            // The flags become true only when their column parses to exactly 1. For example, a
            // favourite value of 2 reads as false.
            arrayList.add(new RadioSource(Integer.parseInt(row.get("id_radio_source")), row.get("name"), row.get("url_lq"), row.get("url_hq"), row.get("website"), row.get("info"), InfoTypeEnum.fromInt(Integer.parseInt(row.get("info_type"))), row.get("info_link"), 1 == Integer.parseInt(row.get("favourite")), 1 == Integer.parseInt(row.get("recommended")), Integer.parseInt(row.get("recommended_position")), 1 == Integer.parseInt(row.get("is_own")), Integer.parseInt(row.get("favourite_order"))));
        }
        return arrayList;
    }

    public static List<RadioSource> loadRecommended() {
        // Filters on recommended = 1 but orders by name, not by recommended_position. Callers that
        // need position order can sort the result with comparatorByRecommendedPosition.
        return queryList("recommended = ?", new String[]{"1"}, "name");
    }

    /**
     * Builds the built-in station list with the four-argument constructor. Each entry therefore
     * has id 0 and info equal to its name, has no info type or link, and is neither favourite,
     * recommended nor own. The second argument is the low quality address and the third the high
     * quality one. Most entries give the same address for both.
     */
    public static List<RadioSource> defaultSources() {
        ArrayList<RadioSource> arrayList = new ArrayList<>();
        arrayList.add(new RadioSource("\u00c4rip\u00e4eva Raadio 92.4", "https://www.aripaev.ee/raadio/stream.mp3", "https://www.aripaev.ee/raadio/stream.mp3", "https://www.aripaev.ee"));
        arrayList.add(new RadioSource("Chat Raadio", "https://puma.streemlion.com:1830/stream", "https://puma.streemlion.com:1830/stream", "http://jasva.net"));
        arrayList.add(new RadioSource("DFM", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/dfm.mp3", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/dfm.mp3", "http://www.dfm.ee"));
        arrayList.add(new RadioSource("Doubleclap Radio", "https://s3.radio.co/scfd7273b2/listen", "https://s3.radio.co/scfd7273b2/listen", "https://doubleclap.dance/"));
        arrayList.add(new RadioSource("ERR KlaRa", "https://skroob.err.ee/live/klaraklassika.m3u8", "https://skroob.err.ee/live/klaraklassika.m3u8", "https://klara.err.ee/klassika"));
        arrayList.add(new RadioSource("ERR Klassika Raadio", "http://icecast.err.ee/klassikaraadio.mp3", "http://icecast.err.ee/klassikaraadio.mp3", "https://klassikaraadio.err.ee"));
        arrayList.add(new RadioSource("ERR Raadio 2", "http://icecast.err.ee/raadio2.mp3", "http://icecast.err.ee/raadio2.mp3", "https://r2.err.ee/"));
        arrayList.add(new RadioSource("ERR Raadio 2 - Altpop", "https://skroob.err.ee/live/r2alt.m3u8", "https://skroob.err.ee/live/r2alt.m3u8", "https://r2.err.ee/"));
        arrayList.add(new RadioSource("ERR Raadio 2 - Eesti", "https://skroob.err.ee/live/r2eesti.m3u8", "https://skroob.err.ee/live/r2eesti.m3u8", "https://r2.err.ee/"));
        arrayList.add(new RadioSource("ERR Raadio 2 - Pop", "https://skroob.err.ee/live/r2pop.m3u8", "https://skroob.err.ee/live/r2pop.m3u8", "https://r2.err.ee/"));
        arrayList.add(new RadioSource("ERR Raadio 2 - Rap", "https://skroob.err.ee/live/r2p.m3u8", "https://skroob.err.ee/live/r2p.m3u8", "https://r2.err.ee/"));
        arrayList.add(new RadioSource("ERR Raadio 2 - Rock", "https://skroob.err.ee/live/r2rock.m3u8", "https://skroob.err.ee/live/r2rock.m3u8", "https://r2.err.ee/"));
        arrayList.add(new RadioSource("ERR Raadio 4", "http://icecast.err.ee/raadio4.mp3", "http://icecast.err.ee/raadio4.mp3", "http://r4.err.ee/"));
        arrayList.add(new RadioSource("ERR Vikerraadio", "http://icecast.err.ee/vikerraadiomadal.mp3", "http://icecast.err.ee/vikerraadio.mp3", "https://otse.err.ee/k/vikerraadio"));
        arrayList.add(new RadioSource("Estonian Party Radio", "http://maggie.torontocast.com:8110/stream", "http://maggie.torontocast.com:8110/stream", "http://estonianpartyradio.eu"));
        arrayList.add(new RadioSource("Finest FM", "http://212.47.220.188:8000/listen.mp3", "http://212.47.220.188:8000/listen.mp3", "https://finestfm.fi"));
        arrayList.add(new RadioSource("HappyU Raadio", "https://radio.streemlion.com:2525/stream", "https://radio.streemlion.com:2525/stream", "http://www.happyu.ee"));
        arrayList.add(new RadioSource("HitMix Estonia", "https://stream.hitmix.ee:8443/HIT_320", "https://stream.hitmix.ee:8443/HIT_320", "https://hitmix.ee/"));
        arrayList.add(new RadioSource("Hits Radio", "https://stream.rcast.net/66070", "https://stream.rcast.net/66070", "https://hitsradio.eu/"));
        arrayList.add(new RadioSource("Humor FM", "http://live.humorfm.by:8000/veseloe", "http://live.humorfm.by:8000/veseloe", "http://humorfm.by"));
        arrayList.add(new RadioSource("IDA Raadio", "https://streams.radio.co/s053b51423/listen", "https://streams.radio.co/s053b51423/listen", "https://idaidaida.net/"));
        arrayList.add(new RadioSource("Jumor FM", "http://178.21.244.45:8005/source", "http://178.21.244.45:8005/source", "http://jumorfm.ee"));
        arrayList.add(new RadioSource("Kaguraadio", "https://kaguraadio.babahhcdn.com/kaguraadio", "https://kaguraadio.babahhcdn.com/kaguraadio", "http://kaguraadio.ee/"));
        arrayList.add(new RadioSource("KUMA FM", "http://5.39.16.62:8004/tre", "http://5.39.16.62:8004/tre", "http://rapla.tre.ee"));
        arrayList.add(new RadioSource("MeieFm", "https://ec3.yesstreaming.net/meiefm", "https://ec3.yesstreaming.net/meiefm", "https://meiefm.ee/"));
        arrayList.add(new RadioSource("MyHits", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/myhits.aac", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/myhits.aac", "http://myhits.postimees.ee"));
        arrayList.add(new RadioSource("Narodnoe Radio", "http://router.euddn.net/8103046e16b71d15d692b57c187875c7/narodnoe.mp3", "http://router.euddn.net/8103046e16b71d15d692b57c187875c7/narodnoe.mp3", "https://narodnoeradio.ee"));
        arrayList.add(new RadioSource("Narva FM", "https://listen7.myradio24.com/40799", "https://listen7.myradio24.com/40799", "https://narva.fm/"));
        arrayList.add(new RadioSource("N\u00f6mme Raadio", "http://149.210.138.12:8000/nommeraadio", "http://149.210.138.12:8000/nommeraadio", "https://www.nommeraadio.ee"));
        arrayList.add(new RadioSource("NRJ FM", "https://stream.skymedia.ee/live/NRJ", "https://stream.skymedia.ee/live/NRJ", "https://sky.ee/tag/nrj"));
        arrayList.add(new RadioSource("Oma Raadio", "https://play.wrhradios.com:7004/;", "https://play.wrhradios.com:7004/;", "https://www.omaraadio.eu/"));
        arrayList.add(new RadioSource("Pereraadio", "http://bee.pereraadio.ee:8000/;", "http://bee.pereraadio.ee:8000/;", "http://www.pereraadio.ee"));
        arrayList.add(new RadioSource("Pereraadio Kuressaare", "http://icecast.pereraadio.ee:8000/Kuressaare", "http://icecast.pereraadio.ee:8000/Kuressaare", "http://www.pereraadio.com"));
        arrayList.add(new RadioSource("Pereraadio Tallinn", "http://icecast.pereraadio.ee:8000/Tallinn", "http://icecast.pereraadio.ee:8000/Tallinn", "http://www.pereraadio.ee/uus/"));
        arrayList.add(new RadioSource("Pereraadio Tartu", "http://worker.pereraadio.ee:8000/;", "http://worker.pereraadio.ee:8000/;", "http://www.pereraadio.ee/uus/"));
        arrayList.add(new RadioSource("Postimees raadio", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/postimeesraadio.mp3", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/postimeesraadio.mp3", "https://www.postimees.ee/"));
        arrayList.add(new RadioSource("Power Hit Radio", "https://ice.leviracloud.eu/phr96-aac", "https://ice.leviracloud.eu/phr96-aac", "https://power.tv3.ee"));
        arrayList.add(new RadioSource("R2P", "https://sb.err.ee/live/r2p.m3u8", "https://sb.err.ee/live/r2p.m3u8", "https://otse.err.ee/k/r2p"));
        arrayList.add(new RadioSource("Raadio 7", "http://raadio7.babahhcdn.com:8010/raadio7", "http://raadio7.babahhcdn.com:8010/raadio7", "http://www.raadio7.ee/"));
        arrayList.add(new RadioSource("Raadio Duo", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/radioduo.aac", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/radioduo.aac", "https://raadioduo.pleier.ee/"));
        arrayList.add(new RadioSource("Raadio Elmar", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/elmar.aac", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/elmar.aac", "https://elmar.elu24.ee"));
        arrayList.add(new RadioSource("Raadio Elmar Elmari tantsu\u00f5htu", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/elmaritantsuohtu.aac", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/elmaritantsuohtu.aac", "https://elmar.postimees.ee/uudised/elmari-tantsuohtu-netiraadio"));
        arrayList.add(new RadioSource("Raadio Kadi", "https://kadi.babahhcdn.com/kadi", "https://kadi.babahhcdn.com/kadi", "http://www.kadi.ee/"));
        arrayList.add(new RadioSource("Raadio Kuku", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/kuku.aac", "https://router.euddn.net/8103046e16b71d15d692b57c187875c7/kuku.aac", "http://www.kuku.ee/"));
        arrayList.add(new RadioSource("Raadio Tallinn", "http://icecast.err.ee/raadiotallinn.mp3", "http://icecast.err.ee/raadiotallinn.mp3", "http://raadiotallinn.err.ee/"));
        arrayList.add(new RadioSource("Radio 100 FM", "http://striiming.trio.ee:8008/narodnoe.mp3", "http://striiming.trio.ee:8008/narodnoe.mp3", ""));
        arrayList.add(new RadioSource("Radio Betelgeuse", "http://sat.radio-betelgeuse.com:8000/live", "http://sat.radio-betelgeuse.com:8000/live", "http://www.radio-betelgeuse.com"));
        arrayList.add(new RadioSource("Radio Eli", "http://icecast.pereraadio.ee:8000/RadioEli", "http://icecast.pereraadio.ee:8000/RadioEli", "http://www.pereraadio.ee/uus/"));
        arrayList.add(new RadioSource("Radio Volna", "https://ice.leviracloud.eu/volna96-aac", "https://ice.leviracloud.eu/volna96-aac", "http://volna.tv3.ee"));
        arrayList.add(new RadioSource("Rahvaraadio", "http://rahvaraadio.ee:8000/rahvaraadio", "http://rahvaraadio.ee:8000/rahvaraadio", "http://rahvaraadio.ee"));
        arrayList.add(new RadioSource("Relax FM", "https://stream.relaxfm.ee/relax", "https://stream.relaxfm.ee/relax", "http://relaxfm.ee"));
        arrayList.add(new RadioSource("Relax FM - Cafe", "https://stream.relaxfm.ee/cafe", "https://stream.relaxfm.ee/cafe", "http://relaxfm.ee"));
        arrayList.add(new RadioSource("Relax FM - Instrumental", "https://stream.relaxfm.ee/instrumental", "https://stream.relaxfm.ee/instrumental", "http://relaxfm.ee"));
        arrayList.add(new RadioSource("Relax FM - International", "https://stream.relaxfm.ee/international", "https://stream.relaxfm.ee/international", "http://relaxfm.ee"));
        arrayList.add(new RadioSource("Retro FM", "https://stream.skymedia.ee/live/RETRO", "https://stream.skymedia.ee/live/RETRO", "https://sky.ee/"));
        arrayList.add(new RadioSource("Retro FM Eestikas", "https://stream.skymedia.ee/live/retro2.mp3", "https://stream.skymedia.ee/live/retro2.mp3", "https://sky.ee/"));
        arrayList.add(new RadioSource("Retro FM J\u00f5ulud", "https://stream.skymedia.ee/live/retro1.mp3", "https://stream.skymedia.ee/live/retro1.mp3", "https://sky.ee/"));
        arrayList.add(new RadioSource("Ring FM", "http://sc2.treraadio.ee/ringfm", "http://sc2.treraadio.ee/ringfm", "http://www.ringfm.ee/ring"));
        arrayList.add(new RadioSource("ROCK FM", "https://stream.skymedia.ee/live/rck", "https://stream.skymedia.ee/live/rck", "https://sky.ee/tag/rockfm"));
        arrayList.add(new RadioSource("ROCK FM Metal", "https://stream.skymedia.ee/live/rckmetal", "https://stream.skymedia.ee/live/rckmetal", "https://sky.ee/tag/rockfm/"));
        arrayList.add(new RadioSource("Russkoe Radio", "https://stream.skymedia.ee/live/RR", "https://stream.skymedia.ee/live/RR", "https://www.russkoeradio.fm"));
        arrayList.add(new RadioSource("Ruut FM", "http://sc1.treraadio.ee:8010/tre", "http://sc1.treraadio.ee:8010/tre", "http://www.ruutfm.ee"));
        arrayList.add(new RadioSource("Semeinoje Radio", "http://icecast.pereraadio.ee:8000/Semeinoje", "http://icecast.pereraadio.ee:8000/Semeinoje", "http://www.pereraadio.ee/uus/"));
        arrayList.add(new RadioSource("Sky Plus", "https://stream.skymedia.ee/live/SKYPLUS", "https://stream.skymedia.ee/live/SKYPLUS", "https://sky.ee/"));
        arrayList.add(new RadioSource("Sky Plus DnB", "https://stream.skymedia.ee/live/NRJdnb", "https://stream.skymedia.ee/live/NRJdnb", "https://sky.ee/"));
        arrayList.add(new RadioSource("Sky Plus GOLD", "https://stream.skymedia.ee/live/skyplus_gold.mp3", "https://stream.skymedia.ee/live/skyplus_gold.mp3", "https://sky.ee/"));
        arrayList.add(new RadioSource("Sky Plus R'n'B", "https://stream.skymedia.ee/live/skyplusdance", "https://stream.skymedia.ee/live/skyplusdance", "https://sky.ee/"));
        arrayList.add(new RadioSource("Sky Plus TOP", "https://stream.skymedia.ee/live/skyplus_top40.mp3", "https://stream.skymedia.ee/live/skyplus_top40.mp3", "https://sky.ee/"));
        arrayList.add(new RadioSource("SKY Radio", "https://stream.skymedia.ee/live/SKY", "https://stream.skymedia.ee/live/SKY", "http://www.sky-radio.fm/"));
        arrayList.add(new RadioSource("SKY Radio DANCE", "https://stream.skymedia.ee/live/SKYdance", "https://stream.skymedia.ee/live/SKYdance", "http://www.sky-radio.fm/"));
        arrayList.add(new RadioSource("SKY Radio GOLD", "https://stream.skymedia.ee/live/SKYgold", "https://stream.skymedia.ee/live/SKYgold", "http://www.sky-radio.fm/"));
        arrayList.add(new RadioSource("Sooviraadio", "http://media.uunox.net:8888/;", "http://media.uunox.net:8888/;", "http://sooviraadio.net/raadio/"));
        arrayList.add(new RadioSource("SSS-Radio", "http://217.146.76.112:8000/sss-radio", "http://217.146.76.112:8000/sss-radio", "http://www.sss-radio.ee/"));
        arrayList.add(new RadioSource("Star FM", "https://ice.leviracloud.eu/star96-aac", "https://ice.leviracloud.eu/star96-aac", "https://starfm.tv3.ee/"));
        arrayList.add(new RadioSource("Tagatuba FM", "https://eu1-sonic.serverse.com/8008/stream", "https://eu1-sonic.serverse.com/8008/stream", "https://www.tagatubafm.ee/"));
        arrayList.add(new RadioSource("Taifuun FM", "http://eagle.streemlion.com:4145/stream", "http://eagle.streemlion.com:4145/stream", "https://taifuun.eu"));
        arrayList.add(new RadioSource("T\u00f5rva Raadio", "https://listen.mixlr.com/c76d720ca2781cb5dbed371df0bff1fe", "https://listen.mixlr.com/c76d720ca2781cb5dbed371df0bff1fe", "https://www.torvaraadio.ee/"));
        arrayList.add(new RadioSource("Tre Raadio - Kesk-Eesti", "http://sc2.treraadio.ee:8004/;", "http://sc2.treraadio.ee:8004/;", "http://keskeesti.tre.ee"));
        arrayList.add(new RadioSource("Tre Raadio - P\u00e4rnu", "https://sc2.treraadio.ee/parnu-tre", "https://sc2.treraadio.ee/parnu-tre", "http://parnu.tre.ee"));
        arrayList.add(new RadioSource("Tre Raadio - P\u00f5hja-Eesti", "http://sc2.treraadio.ee/pohja-tre", "http://sc2.treraadio.ee/pohja-tre", "https://pohjaeesti.tre.ee"));
        arrayList.add(new RadioSource("Tre Raadio - Rapla", "http://sc1.treraadio.ee:8002/tre", "http://sc1.treraadio.ee:8002/tre", "http://rapla.tre.ee"));
        arrayList.add(new RadioSource("Tre Raadio - Viru", "https://sc2.treraadio.ee/viru-tre", "https://sc2.treraadio.ee/viru-tre", "https://viru.treraadio.ee/"));
        arrayList.add(new RadioSource("V\u00f5mba FM", "https://c4.radioboss.fm:18123/stream", "https://c4.radioboss.fm:18123/stream", "http://xn--vmbafm-pxa.ee"));
        arrayList.add(new RadioSource("XLTRAX Estonia", "http://174.142.215.249:8300/;", "http://174.142.215.249:8300/;", "http://www.xltrax.ee/"));
        // The whole list goes to the database in one insertAll call. Whatever list insertAll
        // returns is handed back, not arrayList itself.
        return MyApplication.getDatabase().insertAll(arrayList);
    }

    /**
     * Orders ascending by favouriteOrder. A source just marked favourite has order 999, so it
     * sorts after any favourite numbered below that.
     */
    public static Comparator<RadioSource> comparatorByFavouriteOrder() {
        return (first, second) -> compareByFavouriteOrder(first, second);
    }

    public String getName() {
        return this.name;
    }

    public int getRecommendedPosition() {
        return this.recommendedPosition;
    }

    public String getUrlHq() {
        return this.urlHq;
    }

    public String getUrlLq() {
        return this.urlLq;
    }

    public String getWebsite() {
        return this.website;
    }

    public boolean isFavourite() {
        return this.favourite;
    }

    public boolean isOwn() {
        return this.own;
    }

    public boolean isRecommended() {
        return this.recommended;
    }

    /**
     * Sets the flag, resets info to the name, sets the order and then saves right away. The plain
     * setters further down only change memory.
     */
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
        // Runs on every call, whether the source is being added or removed, so any text set
        // earlier with setInfo is replaced by the name.
        this.info = this.name;
        // A new favourite is ordered after the existing ones
        if (!favourite) {
            // Removing a favourite clears its order to 0. Adding it again later starts from 999
            // again, not from its old position.
            this.favouriteOrder = 0;
        } else {
            this.favouriteOrder = 999;
        }
        // Passes this whole object to the database, so any unsaved in-memory changes made with
        // other setters are handed over together with the new flag.
        MyApplication.getDatabase().update(this);
    }

    /**
     * Replaces every field except id with the values from the row that matches this object. The
     * same parsing rules as queryList apply, so a null or non-numeric numeric column throws
     * NumberFormatException. The id constructor calls it.
     */
    protected void reload() {
        HashMap<String, String> row = MyApplication.getDatabase().queryRow(this);
        this.urlLq = row.get("url_lq");
        this.urlHq = row.get("url_hq");
        this.website = row.get("website");
        this.name = row.get("name");
        this.info = row.get("info");
        this.infoType = InfoTypeEnum.fromInt(Integer.parseInt(row.get("info_type")));
        this.infoLink = row.get("info_link");
        this.favourite = 1 == Integer.parseInt(row.get("favourite"));
        this.recommended = 1 == Integer.parseInt(row.get("recommended"));
        this.recommendedPosition = Integer.parseInt(row.get("recommended_position"));
        this.own = 1 == Integer.parseInt(row.get("is_own"));
        this.favouriteOrder = Integer.parseInt(row.get("favourite_order"));
    }

    /**
     * Changes memory only. The value is saved only through a later database update of this object.
     */
    public void setFavouriteOrder(int favouriteOrder) {
        this.favouriteOrder = favouriteOrder;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfoLink(String infoLink) {
        this.infoLink = infoLink;
    }

    public void setInfoType(InfoTypeEnum infoType) {
        this.infoType = infoType;
    }

    /**
     * Passes the stored name through TextUtil.toDisplayName. toString returns the raw name
     * instead.
     */
    @Override
    public String getDisplayName() {
        return TextUtil.toDisplayName(this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getId() {
        return this.id;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setRecommendedPosition(int recommendedPosition) {
        this.recommendedPosition = recommendedPosition;
    }

    public void setUrlHq(String urlHq) {
        this.urlHq = urlHq;
    }

    public void setUrlLq(String urlLq) {
        this.urlLq = urlLq;
    }

    /**
     * Two sources are equal when their own flags match and their names are exactly equal. Id,
     * addresses and the other fields are ignored. For example, a built-in source and an own source
     * with the same name are not equal, while two own sources with the same name but different
     * URLs are.
     */
    @Override
    public boolean equals(Object obj) {
        RadioSource radioSource = (RadioSource) obj;
        return radioSource.isOwn() == isOwn() && radioSource.getName().equals(getName());
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Gives the column values for insert or update. Booleans become 1 or 0 and infoType goes
     * through InfoTypeEnum.toInt. The id is not included, and the column names must match the keys
     * that queryList and reload read back.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", this.name);
        contentValues.put("url_hq", this.urlHq);
        contentValues.put("url_lq", this.urlLq);
        contentValues.put("website", this.website);
        contentValues.put("favourite", this.favourite ? 1 : 0);
        contentValues.put("info", this.info);
        contentValues.put("info_type", InfoTypeEnum.toInt(this.infoType));
        contentValues.put("info_link", this.infoLink);
        contentValues.put("recommended", this.recommended ? 1 : 0);
        contentValues.put("recommended_position", this.recommendedPosition);
        contentValues.put("is_own", this.own ? 1 : 0);
        contentValues.put("favourite_order", this.favouriteOrder);
        return contentValues;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * MEDIA_ID is the numeric id as a string. The stream URI is the high or low quality URL
     * depending on the flag. Every source shares the same icon taken from a string resource.
     */
    public MediaMetadataCompat toMediaMetadata(Context context, boolean highQuality) {
        return new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "" + this.id).putString(MediaMetadataCompat.METADATA_KEY_TITLE, this.name).putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, highQuality ? this.urlHq : this.urlLq).putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, context.getString(R.string.google_play_image)).build();
    }

    public int getFavouriteOrder() {
        return this.favouriteOrder;
    }

    @Override
    public String toString() {
        // Returns the raw name, without the TextUtil step that getDisplayName applies.
        return this.name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.favourite ? 1 : 0);
        parcel.writeInt(this.recommended ? 1 : 0);
        parcel.writeInt(this.recommendedPosition);
        parcel.writeInt(this.own ? 1 : 0);
        parcel.writeString(this.name);
        parcel.writeString(this.urlLq);
        parcel.writeString(this.urlHq);
        parcel.writeString(this.website);
        parcel.writeString(this.info);
        parcel.writeInt(InfoTypeEnum.toInt(this.infoType));
        parcel.writeString(this.infoLink);
        parcel.writeInt(this.favouriteOrder);
    }

    public String getInfoLink() {
        return this.infoLink;
    }

    public InfoTypeEnum getInfoType() {
        return this.infoType;
    }

    /**
     * Sets every field directly. It is used by queryList for loaded rows and by the public
     * constructors, which pass defaults for what they leave out.
     */
    private RadioSource(int id, String name, String urlLq, String urlHq, String website, String info, InfoTypeEnum infoType, String infoLink, boolean favourite, boolean recommended, int recommendedPosition, boolean own, int favouriteOrder) {
        this.id = id;
        this.urlLq = urlLq;
        this.urlHq = urlHq;
        this.website = website;
        this.name = name;
        this.info = info;
        this.infoType = infoType;
        this.infoLink = infoLink;
        this.favourite = favourite;
        this.recommended = recommended;
        this.recommendedPosition = recommendedPosition;
        this.own = own;
        this.favouriteOrder = favouriteOrder;
    }

    /**
     * Builds an unsaved entry with id 0, no info type or link, not favourite and not own, and
     * favourite order 0. Unlike the shorter forms, info is taken as given instead of copied from
     * name.
     */
    public RadioSource(String name, String urlLq, String urlHq, String website, String info, boolean recommended, int recommendedPosition) {
        this(0, name, urlLq, urlHq, website, info, null, null, false, recommended, recommendedPosition, false, 0);
    }

    /**
     * Form used by defaultSources: info is set to the name, and recommended is false with position
     * 0.
     */
    public RadioSource(String name, String urlLq, String urlHq, String website) {
        this(0, name, urlLq, urlHq, website, name, null, null, false, false, 0, false, 0);
    }

    /**
     * Same as the four-argument form, except that own is chosen by the caller, so loadOwn can pick
     * it up once it is saved.
     */
    public RadioSource(String name, String urlLq, String urlHq, String website, boolean own) {
        this(0, name, urlLq, urlHq, website, name, null, null, false, false, 0, own, 0);
    }

    /**
     * The id is set before reload because queryRow receives this object, and id is its only field
     * set at that point. reload then fills every other field from that row.
     */
    public RadioSource(int id) {
        this.id = id;
        reload();
    }

    /**
     * Table name used by the database helper. It must match the literal "radio_sources" that
     * queryList passes to query.
     */
    @Override
    public String getTableName() {
        return "radio_sources";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Key column name. It must match the column that queryList and loadFavourites read and filter
     * on.
     */
    @Override
    public String getIdColumn() {
        return "id_radio_source";
    }
}
