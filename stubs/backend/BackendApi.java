// Stand-in for the app's own backend (see BackendServer): the answers of the endpoints the app calls,
// made from the data files under stubs/backend/data and the state the requests leave (authorized
// devices, fingerprints, signed payloads, activated promo codes, payment orders). Nobody has a
// subscription here: the purchase lists stay empty and payment orders stay pending.
// It also stands in for the ad hosts the app's ads code calls (the ads settings and vitrina host,
// the soc-dem service, the DAT SDK's config and duration hosts): their answers come from the
// ads data files, with VAST documents whose media, impressions and tracking point back here.
// The vitrina and RUM events endpoints of the measurement module only record their hits.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class BackendApi {
    private static final String DATA = "/backend/data/";
    private static final ZoneOffset MOSCOW = ZoneOffset.ofHours(3);
    private static final DateTimeFormatter MSK_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int SEGMENT_SECONDS = 6;
    private static final int SEGMENTS_IN_WINDOW = 5;
    /** An ad break (a cue-out mark, one segment long) opens every this many segments. */
    private static final int SEGMENTS_BETWEEN_BREAKS = 3;

    private final JsonObject config;
    private final String configHash;
    private final JsonObject playlist;
    private final String playlistHash;
    private final JsonObject epg;
    private final JsonArray banners;
    private final JsonArray packs;
    private final JsonArray promoCodes;
    private final JsonObject account;
    private final JsonObject adsSettings;
    private final JsonObject vitrina;
    private final JsonObject socDem;
    private final JsonObject datConfig;
    private final String baseUrl;

    /** Authorized devices by their X-LHD-Agent: profile_id, email, token. */
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final Set<String> fingerprints = new HashSet<>();
    private final Set<String> payloads = new HashSet<>();
    /** Activated promo codes by user (X-Token, else X-LHD-Agent). */
    private final Map<String, JsonArray> activePromoCodes = new HashMap<>();
    /** Payment orders and their status; nothing pays them here. */
    private final Map<String, String> orders = new LinkedHashMap<>();
    private long nextProfileId;
    /** The user's mute mode (mute_status, days, repeat): account.json's, until a run sets another. */
    private JsonObject muteMode;

    BackendApi(String baseUrl) {
        this.baseUrl = baseUrl;
        String configText = read("config.json");
        config = JsonParser.parseString(configText).getAsJsonObject();
        configHash = sha1(configText);
        String playlistText = read("playlist.json");
        playlist = JsonParser.parseString(playlistText).getAsJsonObject();
        playlistHash = sha1(playlistText);
        epg = JsonParser.parseString(read("epg.json")).getAsJsonObject();
        banners = JsonParser.parseString(read("banners.json")).getAsJsonArray();
        packs = JsonParser.parseString(read("packs.json")).getAsJsonArray();
        promoCodes = JsonParser.parseString(read("promocodes.json")).getAsJsonArray();
        account = JsonParser.parseString(read("account.json")).getAsJsonObject();
        adsSettings = JsonParser.parseString(read("ads-settings.json")).getAsJsonObject();
        vitrina = JsonParser.parseString(read("vitrina.json")).getAsJsonObject();
        socDem = JsonParser.parseString(read("socdem.json")).getAsJsonObject();
        datConfig = JsonParser.parseString(read("dat-config.json")).getAsJsonObject();
        nextProfileId = account.get("first_profile_id").getAsLong();
        muteMode = account.getAsJsonObject("mute");
    }

    synchronized void answer(Recorded request, HttpExchange exchange) throws IOException {
        try {
            route(request, exchange);
        } catch (RuntimeException e) {
            sendError(exchange, 500, String.valueOf(e));
        }
    }

    private void route(Recorded request, HttpExchange exchange) throws IOException {
        Map<String, String> query = parseForm(request.query);
        Map<String, String> form = parseForm(request.body);
        switch (request.method + " " + request.path) {
            case "POST /vod/device/authorize": deviceAuthorize(request, exchange); return;
            case "POST /v4/tv/pincode": pincode(request, form, exchange); return;
            case "GET /v4/user/info": userInfo(exchange); return;
            case "GET /v4/user/mute": muteMode(exchange); return;
            case "POST /finger/fingerprint": fingerprint(request, exchange); return;
            case "POST /v4/auth/payload": authPayload(form, exchange); return;
            case "GET /v4/config": config(query, exchange); return;
            case "POST /v4/playlist": playlist(form, exchange); return;
            case "GET /v4/categories": sendJson(exchange, 200, playlist.get("categories")); return;
            case "POST /v4/channel": channel(query, form, exchange); return;
            case "GET /v4/epg": epg(query, exchange); return;
            case "GET /v4/banner": banner(query, exchange); return;
            case "GET /check-promo": checkPromo(request, exchange); return;
            case "POST /activate-promocode": activatePromoCode(request, form, exchange); return;
            case "POST /pack-list": sendJson(exchange, 200, packs); return;
            case "POST /get-payment": paymentStatus(form, exchange); return;
            case "POST /payment": payment(exchange); return;
            case "POST /subscription": subscription(request, exchange); return;
            case "POST /restore-subscription":
                refuse(exchange, 404, "Нет подписки для восстановления");
                return;
            case "POST /yoomoney/confirmation-token": confirmationToken(form, exchange); return;
            case "POST /yoomoney/subscriptions": yooMoneySubscriptions(exchange); return;
            case "POST /yoomoney/subscription/disable": yooMoneyRefusal(exchange, "Нет активной подписки"); return;
            case "POST /yoomoney/transfer": transferDeviceList(exchange); return;
            case "POST /yoomoney/transfer-subscription": yooMoneyRefusal(exchange, "Нет подписки для переноса"); return;
            case "POST /events": sendJson(exchange, 200, new JsonObject()); return;
            case "POST /report":
                // a problem report from the player: the request itself is what counts (received())
                sendJson(exchange, 200, new JsonObject());
                return;
            case "GET /ads-settings": adsSettings(query, exchange); return;
            case "GET /get-ads": vitrinaAds(query, exchange); return;
            case "GET /soc-dem": socDem(request, query, exchange); return;
            case "GET /api/v1/config": datConfig(query, exchange); return;
            case "GET /blocks/dur": blockDuration(query, exchange); return;
            case "GET /vast/preroll": vast("preroll", query, exchange); return;
            case "GET /vast/midroll": vast("midroll", query, exchange); return;
            case "GET /vast/impression":
            case "GET /vast/track":
            case "GET /vast/error":
            case "GET /dat/event":
            case "GET /vitrina/events":
            case "GET /rum/events":
                // the hit itself is what counts: it is in received()
                sendEmpty(exchange, 204);
                return;
            case "GET /media/ad.mp4": sendBytes(exchange, "video/mp4", readBytes("media/ad.mp4")); return;
            default:
        }
        if (request.method.equals("GET") && request.path.startsWith("/streams/")) {
            stream(request.path, exchange);
        } else if (request.method.equals("GET") && request.path.startsWith("/www/")) {
            page(request.path.substring("/www/".length()), exchange);
        } else {
            sendError(exchange, 404, "Not found: " + request.method + " " + request.path);
        }
    }

    private void deviceAuthorize(Recorded request, HttpExchange exchange) throws IOException {
        String agent = String.valueOf(request.header("X-LHD-Agent"));
        JsonObject profile = profiles.get(agent);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("profile_id", nextProfileId++);
            profile.addProperty("email", "");
            profile.addProperty("token", UUID.randomUUID().toString());
            profiles.put(agent, profile);
        }
        sendJson(exchange, 200, profile);
    }

    /** Links the authorized device to the account whose pin code it sends. */
    private void pincode(Recorded request, Map<String, String> form, HttpExchange exchange) throws IOException {
        JsonObject profile = profileByToken(request.header("X-Token"));
        if (profile == null) {
            refuse(exchange, 401, "Устройство не авторизовано");
        } else if (!account.get("pincode").getAsString().equals(form.get("pincode"))) {
            refuse(exchange, 400, "Неверный код");
        } else {
            profile.addProperty("email", account.get("email").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            sendJson(exchange, 200, answer);
        }
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        sendJson(exchange, 200, answer);
    }

    private void muteMode(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "");
        answer.add("data", muteMode.deepCopy());
        sendJson(exchange, 200, answer);
    }

    synchronized void setMuteMode(int muteStatus, int days, boolean repeat) {
        muteMode = new JsonObject();
        muteMode.addProperty("mute_status", muteStatus);
        muteMode.addProperty("days", days);
        muteMode.addProperty("repeat", repeat);
    }

    /** Keeps the guid the device already holds (Metric-Token), or gives a new one. */
    private void fingerprint(Recorded request, HttpExchange exchange) throws IOException {
        try {
            JsonParser.parseString(request.body).getAsJsonObject();
        } catch (RuntimeException e) {
            sendError(exchange, 400, "The fingerprint must be a JSON object");
            return;
        }
        String guid = request.header("Metric-Token");
        if (guid == null || !fingerprints.contains(guid)) {
            guid = UUID.randomUUID().toString();
            fingerprints.add(guid);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("guid", guid);
        sendJson(exchange, 200, answer);
    }

    private void authPayload(Map<String, String> form, HttpExchange exchange) throws IOException {
        String packageName = form.get("package");
        if (packageName == null || packageName.isEmpty()) {
            sendError(exchange, 400, "package is required");
            return;
        }
        String payload = sha1(packageName + ":" + UUID.randomUUID());
        payloads.add(payload);
        JsonObject answer = new JsonObject();
        answer.addProperty("payload", payload);
        sendJson(exchange, 200, answer);
    }

    /** An empty payload is taken as unsigned; a non-empty one must have been given out here. */
    private boolean payloadAccepted(Map<String, String> form, HttpExchange exchange) throws IOException {
        String payload = form.getOrDefault("payload", "");
        if (payload.isEmpty() || payloads.contains(payload)) {
            return true;
        }
        sendError(exchange, 403, "The payload was not signed here");
        return false;
    }

    private void config(Map<String, String> query, HttpExchange exchange) throws IOException {
        JsonObject answer = config.deepCopy();
        JsonObject currentTime = new JsonObject();
        currentTime.addProperty("time", Instant.now().getEpochSecond());
        currentTime.addProperty("timezone", intParam(query, "tz", 3));
        answer.add("current_time", currentTime);
        answer.addProperty("hashsum", configHash);
        JsonArray regions = config.getAsJsonArray("regions");
        JsonObject region = regions.get(0).getAsJsonObject();
        for (JsonElement element : regions) {
            if (element.getAsJsonObject().get("code").getAsInt() == intParam(query, "region", 0)) {
                region = element.getAsJsonObject();
            }
        }
        JsonObject regionAnswer = new JsonObject();
        regionAnswer.add("code", region.get("code"));
        regionAnswer.add("name", region.get("name"));
        answer.add("region", regionAnswer);
        sendJson(exchange, 200, answer);
    }

    private void playlist(Map<String, String> form, HttpExchange exchange) throws IOException {
        if (!payloadAccepted(form, exchange)) {
            return;
        }
        JsonObject answer = playlist.deepCopy();
        long validSeconds = answer.remove("valid_seconds").getAsLong();
        answer.addProperty("valid", Instant.now().getEpochSecond() + validSeconds);
        answer.addProperty("hashsum", playlistHash);
        sendJson(exchange, 200, answer);
    }

    /**
     * One channel of the playlist in the shape of the channel request: its stream addresses and
     * settings for the time zone asked.
     */
    private void channel(Map<String, String> query, Map<String, String> form, HttpExchange exchange) throws IOException {
        if (!payloadAccepted(form, exchange)) {
            return;
        }
        JsonObject channel = findChannel(query.get("id"));
        if (channel == null) {
            sendError(exchange, 404, "No channel " + query.get("id"));
            return;
        }
        JsonObject answer = channel.deepCopy();
        JsonObject stream = answer.remove("stream").getAsJsonObject();
        answer.add("url", stream.get("common"));
        answer.add("urlSound", stream.get("sound"));
        answer.add("cdn", stream.get("cdn"));
        answer.add("archive", stream.get("archive"));
        int streamTimeZone = answer.remove("streamTimeZone").getAsInt();
        answer.addProperty("timeZone", intParam(query, "tz", streamTimeZone));
        answer.add("useExternalPlayer", answer.remove("isUseWebViewPlayer"));
        answer.add("dateActivateV", playlist.get("date_activate_v"));
        answer.add("dateActivateM", playlist.get("date_activate_m"));
        answer.add("dateActivateN", playlist.get("date_activate_n"));
        sendJson(exchange, 200, answer);
    }

    /**
     * The channel's programmes from yesterday to tomorrow in the time zone asked, its data list of
     * programmes repeated from yesterday's midnight on, so there is always a current and a next one.
     */
    private void epg(Map<String, String> query, HttpExchange exchange) throws IOException {
        JsonObject channel = findChannel(query.get("channel_id"));
        if (channel == null) {
            sendError(exchange, 404, "No channel " + query.get("channel_id"));
            return;
        }
        JsonArray data = new JsonArray();
        JsonArray programmes = epg.getAsJsonArray(channel.get("id").getAsString());
        if (channel.get("hasEpg").getAsBoolean() && programmes != null && programmes.size() > 0) {
            ZoneOffset zone = ZoneOffset.ofHours(Math.max(-12, Math.min(14, intParam(query, "tz", 3))));
            boolean english = "en".equals(query.get("lang"));
            LocalDate today = LocalDate.now(zone);
            long start = today.minusDays(1).atStartOfDay(zone).toEpochSecond();
            long end = today.plusDays(2).atStartOfDay(zone).toEpochSecond();
            for (int i = 0; start < end; i++) {
                JsonObject programme = programmes.get(i % programmes.size()).getAsJsonObject();
                long stop = start + programme.get("minutes").getAsLong() * 60;
                LocalDate day = Instant.ofEpochSecond(start).atOffset(zone).toLocalDate();
                int dayDiff = (int) ChronoUnit.DAYS.between(today, day);
                JsonObject item = new JsonObject();
                item.addProperty("id", start / 60);
                item.addProperty("time_start", start);
                item.addProperty("time_stop", stop);
                item.addProperty("date", day.toString());
                item.addProperty("date_title", dayTitle(dayDiff, english));
                item.add("title", programme.get("title"));
                item.add("subtitle", programme.get("subtitle"));
                item.add("description", programme.get("description"));
                item.add("rating", programme.get("rating"));
                item.add("video_url", JsonNull.INSTANCE);
                item.add("ads_code", JsonNull.INSTANCE);
                item.add("preview_url", JsonNull.INSTANCE);
                item.addProperty("day_diff", dayDiff);
                item.addProperty("msk_datetime_start",
                        Instant.ofEpochSecond(start).atOffset(MOSCOW).format(MSK_DATE_TIME));
                data.add(item);
                start = stop;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        sendJson(exchange, 200, answer);
    }

    private static String dayTitle(int dayDiff, boolean english) {
        if (dayDiff < 0) {
            return english ? "Yesterday" : "Вчера";
        }
        if (dayDiff == 0) {
            return english ? "Today" : "Сегодня";
        }
        return english ? "Tomorrow" : "Завтра";
    }

    private void banner(Map<String, String> query, HttpExchange exchange) throws IOException {
        int exceptId = intParam(query, "except", 0);
        for (JsonElement banner : banners) {
            if (banner.getAsJsonObject().get("id").getAsInt() != exceptId) {
                JsonObject answer = new JsonObject();
                answer.add("info", banner);
                sendJson(exchange, 200, answer);
                return;
            }
        }
        sendError(exchange, 404, "No other banner");
    }

    private void checkPromo(Recorded request, HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "");
        answer.add("active_promocode", activePromoCodes.getOrDefault(user(request), new JsonArray()));
        sendJson(exchange, 200, answer);
    }

    /** A code from the data is activated once per user, for the days the data gives it. */
    private void activatePromoCode(Recorded request, Map<String, String> form, HttpExchange exchange) throws IOException {
        String code = form.getOrDefault("promocode", "").trim();
        JsonObject promoCode = null;
        for (JsonElement element : promoCodes) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                promoCode = element.getAsJsonObject();
            }
        }
        if (promoCode == null) {
            refuse(exchange, 404, "Промокод не найден");
            return;
        }
        JsonArray active = activePromoCodes.computeIfAbsent(user(request), user -> new JsonArray());
        String name = promoCode.get("name").getAsString();
        for (JsonElement element : active) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                refuse(exchange, 409, "Промокод уже активирован");
                return;
            }
        }
        long now = Instant.now().getEpochSecond();
        JsonObject entry = new JsonObject();
        entry.addProperty("name", name);
        entry.addProperty("active_from", now);
        entry.addProperty("active_to", now + promoCode.get("days").getAsLong() * 24 * 60 * 60);
        active.add(entry);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "Промокод активирован");
        answer.add("active_promocode", active);
        sendJson(exchange, 200, answer);
    }

    private void paymentStatus(Map<String, String> form, HttpExchange exchange) throws IOException {
        String status = orders.get(form.get("order_id"));
        if (status == null) {
            sendError(exchange, 404, "No order " + form.get("order_id"));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", status);
        sendJson(exchange, 200, answer);
    }

    /** Opens an order whose payment page never reports it paid. */
    private void payment(HttpExchange exchange) throws IOException {
        String orderId = "order-" + (orders.size() + 1);
        orders.put(orderId, "pending");
        JsonObject answer = new JsonObject();
        answer.addProperty("confirmation_token", "ct-" + UUID.randomUUID());
        answer.add("confirmation_data", JsonNull.INSTANCE);
        answer.addProperty("order_id", orderId);
        sendJson(exchange, 200, answer);
    }

    /** Without a body: the user's purchases (none); with one: disabling a subscription there is not. */
    private void subscription(Recorded request, HttpExchange exchange) throws IOException {
        if (!request.body.isEmpty()) {
            refuse(exchange, 404, "Нет активной подписки");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", new JsonArray());
        sendJson(exchange, 200, answer);
    }

    private void confirmationToken(Map<String, String> form, HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        if (findPack(form.get("sku")) == null) {
            answer.addProperty("success", false);
            answer.add("confirmation_token", JsonNull.INSTANCE);
            answer.addProperty("message", "Пакет не найден");
        } else {
            orders.put("order-" + (orders.size() + 1), "pending");
            answer.addProperty("success", true);
            answer.addProperty("confirmation_token", "ct-" + UUID.randomUUID());
            answer.add("message", JsonNull.INSTANCE);
        }
        sendJson(exchange, 200, answer);
    }

    private void yooMoneySubscriptions(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", new JsonArray());
        sendJson(exchange, 200, answer);
    }

    /** The web payment's calls carry their failure in the body, with status 200. */
    private void yooMoneyRefusal(HttpExchange exchange, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        sendJson(exchange, 200, answer);
    }

    private void transferDeviceList(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", "Нет подписки для переноса");
        answer.add("list", new JsonArray());
        answer.add("limit", JsonNull.INSTANCE);
        sendJson(exchange, 200, answer);
    }

    /**
     * A live HLS media playlist of the channel: a window of the latest segments, moving on with the
     * clock, with its ad breaks marked. The segments themselves are not served (404).
     */
    private void stream(String path, HttpExchange exchange) throws IOException {
        String[] parts = path.split("/");
        if (parts.length != 4 || findChannel(parts[2]) == null || !parts[3].endsWith(".m3u8")) {
            sendError(exchange, 404, "No stream " + path);
            return;
        }
        String variant = parts[3].substring(0, parts[3].length() - ".m3u8".length());
        if (variant.equals("index")) {
            // the common stream is a master playlist of two qualities
            send(exchange, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\"\nv360.m3u8\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f,mp4a.40.2\"\nv720.m3u8\n");
            return;
        }
        long sequence = Instant.now().getEpochSecond() / SEGMENT_SECONDS - SEGMENTS_IN_WINDOW;
        StringBuilder text = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n")
                .append("#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append('\n')
                .append("#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
        for (long i = sequence; i < sequence + SEGMENTS_IN_WINDOW; i++) {
            if (i % SEGMENTS_BETWEEN_BREAKS == 0) text.append("#EXT-X-CUE-OUT:DURATION=").append(SEGMENT_SECONDS).append('\n');
            text.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n")
                    .append(variant).append('-').append(i).append(".ts\n");
        }
        send(exchange, 200, "application/vnd.apple.mpegurl", text.toString());
    }

    private void page(String name, HttpExchange exchange) throws IOException {
        if (name.contains("/") || name.contains("..") || BackendApi.class.getResource(DATA + "www/" + name) == null) {
            sendError(exchange, 404, "No page " + name);
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", read("www/" + name));
    }

    /** The ads settings: the blocks sold in the time zone asked (a block's "tz", when it has one). */
    private void adsSettings(Map<String, String> query, HttpExchange exchange) throws IOException {
        if (!query.containsKey("tz")) {
            sendError(exchange, 400, "tz is required");
            return;
        }
        int tz = intParam(query, "tz", 3);
        JsonObject answer = adsSettings.deepCopy();
        for (String key : new String[] {"ads", "ads_bravivio"}) {
            JsonArray blocks = new JsonArray();
            for (JsonElement element : answer.getAsJsonArray(key)) {
                JsonObject block = element.getAsJsonObject();
                JsonElement zones = block.remove("tz");
                if (zones == null || zones.getAsJsonArray().contains(new JsonPrimitive(tz))) {
                    blocks.add(block);
                }
            }
            answer.add(key, blocks);
        }
        sendJson(exchange, 200, answer);
    }

    /**
     * The vitrina answer of a channel: its programmes of today in the time zone asked, the
     * channel's blocks for each of them (mid-rolls for those long enough to hold one), its
     * patterns and the soc-dem service. A channel without vitrina data gets no blocks.
     */
    private void vitrinaAds(Map<String, String> query, HttpExchange exchange) throws IOException {
        JsonObject channel = findChannel(query.get("channel_id"));
        if (channel == null) {
            sendError(exchange, 404, "No channel " + query.get("channel_id"));
            return;
        }
        String channelId = channel.get("id").getAsString();
        JsonObject data = vitrina.getAsJsonObject("channels").getAsJsonObject(channelId);
        JsonObject answer = new JsonObject();
        JsonArray epgAnswer = new JsonArray();
        JsonObject ads = new JsonObject();
        JsonObject adsBravivio = new JsonObject();
        JsonArray midrollProgrammes = new JsonArray();
        JsonArray programmes = epg.getAsJsonArray(channelId);
        if (channel.get("hasEpg").getAsBoolean() && programmes != null && programmes.size() > 0) {
            ZoneOffset zone = ZoneOffset.ofHours(Math.max(-12, Math.min(14, intParam(query, "tz", 3))));
            LocalDate today = LocalDate.now(zone);
            long start = today.atStartOfDay(zone).toEpochSecond();
            long end = today.plusDays(1).atStartOfDay(zone).toEpochSecond();
            for (int i = 0; start < end; i++) {
                JsonObject programme = programmes.get(i % programmes.size()).getAsJsonObject();
                long minutes = programme.get("minutes").getAsLong();
                String id = String.valueOf(start / 60);
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("start", start);
                item.addProperty("stop", start + minutes * 60);
                item.add("title", programme.get("title"));
                epgAnswer.add(item);
                if (data != null) {
                    ads.add(id, data.get("ads"));
                    for (JsonElement midrollMinutes : data.getAsJsonArray("midroll_minutes")) {
                        if (midrollMinutes.getAsLong() <= minutes && !adsBravivio.has(id)) {
                            adsBravivio.add(id, data.get("ads_bravivio"));
                            midrollProgrammes.add(Long.parseLong(id));
                        }
                    }
                }
                start += minutes * 60;
            }
        } else if (data != null) {
            // without a programme the app looks its blocks up under ""
            ads.add("", data.get("ads"));
        }
        answer.add("epg", epgAnswer);
        answer.add("ads", ads);
        answer.add("ads_bravivio", adsBravivio);
        answer.add("tvis", new JsonObject());
        answer.add("ads_pattern", data == null ? new JsonObject() : data.get("ads_pattern"));
        answer.add("ads_bravivio_pattern", data == null ? new JsonObject() : data.get("ads_bravivio_pattern"));
        JsonObject bravivioPattern = new JsonObject();
        bravivioPattern.add("unique_program_ids", midrollProgrammes);
        answer.add("for_ads_bravivio_pattern", bravivioPattern);
        JsonObject socDemService = new JsonObject();
        socDemService.addProperty("soc_api_url", baseUrl + "/soc-dem");
        socDemService.add("soc_version_id", socDem.get("version_id"));
        socDemService.add("soc_secret", socDem.get("secret"));
        socDemService.add("product", socDem.get("product"));
        socDemService.add("bearer_token", socDem.get("bearer_token"));
        socDemService.add("soc_map", socDem.get("soc_map"));
        JsonArray socDemServices = new JsonArray();
        socDemServices.add(socDemService);
        answer.add("for_soc_dem", socDemServices);
        sendJson(exchange, 200, answer);
    }

    /** The viewer's soc-dem values on a channel, for the token, version and product the vitrina gave. */
    private void socDem(Recorded request, Map<String, String> query, HttpExchange exchange) throws IOException {
        if (!("Bearer " + socDem.get("bearer_token").getAsString()).equals(request.header("Authorization"))) {
            sendError(exchange, 401, "Unknown bearer token");
            return;
        }
        JsonObject answer = new JsonObject();
        JsonObject channel = findChannel(query.get("channel_id"));
        if (channel == null
                || !socDem.get("version_id").getAsString().equals(query.get("version_id"))
                || !socDem.get("product").getAsString().equals(query.get("product"))) {
            answer.addProperty("status", "error");
            answer.addProperty("mh_vtr_id", "");
            sendJson(exchange, 200, answer);
            return;
        }
        String channelId = channel.get("id").getAsString();
        JsonObject segments = socDem.getAsJsonObject("segments");
        answer.addProperty("status", "ok");
        answer.addProperty("mh_vtr_id", "vtr-" + sha1(channelId + ":" + query.getOrDefault("epg_id", "")).substring(0, 12));
        answer.add("socio_demographics", segments.has(channelId) ? segments.get(channelId) : segments.get("default"));
        answer.add("recheck_on_channel_change", socDem.get("recheck_on_channel_change"));
        answer.addProperty("expiry_date", Instant.now().getEpochSecond() + socDem.get("expiry_seconds").getAsLong());
        sendJson(exchange, 200, answer);
    }

    /** The DAT SDK's config of a stream: its settings, stubs, ad links and tracker event links. */
    private void datConfig(Map<String, String> query, HttpExchange exchange) throws IOException {
        if (query.getOrDefault("bundle_id", "").isEmpty()) {
            sendError(exchange, 400, "bundle_id is required");
            return;
        }
        String streamId = query.getOrDefault("stream_id", "");
        JsonObject stream = datConfig.getAsJsonObject("streams").getAsJsonObject(streamId);
        if (stream == null) {
            sendError(exchange, 404, "No stream " + streamId);
            return;
        }
        JsonObject answer = JsonParser.parseString(stream.toString()
                .replace("{channel_id}", stream.get("channel_id").getAsString())).getAsJsonObject();
        answer.remove("channel_id");
        answer.remove("avail_durations_ms");
        JsonObject events = new JsonObject();
        for (JsonElement name : datConfig.getAsJsonArray("events")) {
            JsonArray links = new JsonArray();
            links.add(baseUrl + "/dat/event?name=" + name.getAsString() + "&stream_id=" + streamId
                    + "&sid={{SID}}&ts={{TIMESTAMP}}"
                    + (name.getAsString().equals("AD_REQUEST_NO_WRAPPER") ? "&vast_id={{VAST_TAG_ID}}" : ""));
            events.add(name.getAsString(), links);
        }
        answer.add("events", events);
        sendJson(exchange, 200, answer);
    }

    /** The duration of a stream's ad avail: the stream's avail durations, in turn by avail number. */
    private void blockDuration(Map<String, String> query, HttpExchange exchange) throws IOException {
        JsonObject stream = datConfig.getAsJsonObject("streams").getAsJsonObject(query.getOrDefault("stream_id", ""));
        if (stream == null || query.getOrDefault("upid", "").isEmpty()) {
            sendError(exchange, 404, "No avail " + query.get("upid") + " on stream " + query.get("stream_id"));
            return;
        }
        JsonArray durations = stream.getAsJsonArray("avail_durations_ms");
        int availNum = Math.max(0, intParam(query, "avail_num", 0));
        JsonObject answer = new JsonObject();
        answer.addProperty("upid", query.get("upid"));
        answer.addProperty("avail_num", availNum);
        answer.add("duration", durations.get(availNum % durations.size()));
        sendJson(exchange, 200, answer);
    }

    /**
     * A VAST document for a channel of the playlist, its impression and tracking links carrying the
     * channel and session; an unknown channel gets a VAST without an ad.
     */
    private void vast(String name, Map<String, String> query, HttpExchange exchange) throws IOException {
        String text;
        if (findChannel(query.get("channel_id")) == null) {
            text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"4.0\"/>\n";
        } else {
            text = read("vast/" + name + ".xml")
                    .replace("{channel_id}", query.get("channel_id"))
                    .replace("{session}", URLEncoder.encode(query.getOrDefault("session", ""), StandardCharsets.UTF_8));
        }
        send(exchange, 200, "application/xml; charset=utf-8", text);
    }

    private JsonObject findChannel(String id) {
        for (JsonElement channel : playlist.getAsJsonArray("channels")) {
            if (channel.getAsJsonObject().get("id").getAsString().equals(id)) {
                return channel.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findPack(String identifier) {
        for (JsonElement pack : packs) {
            if (pack.getAsJsonObject().get("pack_identifier").getAsString().equals(identifier)) {
                return pack.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject profileByToken(String token) {
        for (JsonObject profile : profiles.values()) {
            if (profile.get("token").getAsString().equals(token)) {
                return profile;
            }
        }
        return null;
    }

    private static String user(Recorded request) {
        String token = request.header("X-Token");
        return token != null ? token : String.valueOf(request.header("X-LHD-Agent"));
    }

    /** A failure with the message the app reads, and success false for the parsers that need it. */
    private static void refuse(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        sendJson(exchange, code, answer);
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        sendJson(exchange, code, answer);
    }

    private static void sendJson(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.toString());
    }

    private static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        sendBytes(exchange, code, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendEmpty(HttpExchange exchange, int code) throws IOException {
        exchange.sendResponseHeaders(code, -1);
    }

    private static void sendBytes(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        sendBytes(exchange, 200, contentType, bytes);
    }

    private static void sendBytes(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                values.putIfAbsent(name, value);
            } catch (IllegalArgumentException e) {
                // not a form (a JSON body, say): nothing to take from this part
            }
        }
        return values;
    }

    private static int intParam(Map<String, String> values, String name, int fallback) {
        try {
            return Integer.parseInt(values.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A data file's text, with {base} replaced by the server's address. */
    private String read(String name) {
        return new String(readBytes(name), StandardCharsets.UTF_8).replace("{base}", baseUrl);
    }

    private static byte[] readBytes(String name) {
        try (InputStream in = BackendApi.class.getResourceAsStream(DATA + name)) {
            if (in == null) {
                throw new IllegalStateException("Missing data file " + DATA + name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
