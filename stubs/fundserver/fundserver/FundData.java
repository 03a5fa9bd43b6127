/*
 * Stand-in for the app's fund API server, for local runs and tests; not the real server.
 * This file is the shape of its data file (stubs/fundserver/funds.json), read with Gson.
 */
package fundserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

final class FundData {
    /** The only API account that LoginToken accepts. */
    Account account;
    /** Stock code to stock name, for the top-10 holdings. */
    Map<String, String> stocks;
    List<Fund> funds;
    /** The home index list; each index ranks by one of the eight scores. */
    List<Index> indexes;
    /** Three-level industry tree; level-3 nodes carry closes. */
    List<Node> industries;
    List<Node> concepts;
    /** The dates of every closes series, oldest first. */
    List<String> chartDates;
    Defaults defaults;
    /** Advert slot id ("1", "2", "3") to its items. */
    Map<String, List<Advert>> adverts;
    /** Platform name to its latest version. */
    Map<String, Version> versions;

    static final class Account {
        String username;
        String password;
    }

    static final class Fund {
        String code;
        String name;
        String type;
        /** Date of the unit net value, yyyy-MM-dd. */
        String date;
        double unitNet;
        Rates rates;
        /** Fund scale in 亿元. */
        double scale;
        /** Top-10 holdings as [stock code, weight in %]. */
        List<JsonArray> holdings;
        /** Scores of rank types 1 to 8, in that order. */
        List<Double> scores;
        /** Level-3 industry codes. */
        List<String> industries;
        List<String> concepts;
    }

    /** Period rates in %. */
    static final class Rates {
        double day;
        double week;
        double month;
        double month3;
        double month6;
        double year;
    }

    static final class Index {
        int adId;
        String title;
        String img;
        String remark;
        /** The score (rank type 1 to 8) this index ranks by. */
        int rankType;
        List<Tab> tabs;
    }

    static final class Tab {
        /** Unique over all indexes, so a tab id alone names its fund type. */
        int tid;
        String name;
        /** Fund type the tab keeps; empty keeps all. */
        String type;
    }

    /** An industry (any level) or a concept. */
    static final class Node {
        String code;
        String name;
        /** Pinyin initial, concepts only. */
        String initial;
        List<Node> children;
        /** Close prices on chartDates. */
        List<Double> closes;
    }

    static final class Defaults {
        /** Level-3 industry code. */
        String industry;
        String concept;
    }

    static final class Advert {
        String title;
        /** Placeholder image name, served as image/ph/<img>.png. */
        String img;
        /** A link; one starting with "/" is relative to the server's base URL. */
        String url;
        boolean login;
    }

    static final class Version {
        String versionNum;
        String url;
        String desc;
    }

    static FundData load(Path file) throws IOException {
        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, FundData.class);
    }
}
