package stubs.server;

import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in server: the common hatims (30 parts each), common prayers and common zikirs,
 * seeded from hatims.tsv, prayers.tsv and dhikrs.tsv and kept in memory while the server runs.
 * "Mine" lists hold the hatims the user holds parts of, and the prayers and zikirs the user created or
 * took part in.
 */
final class Community {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class Part {
        int id;
        int partNo;
        int hatimId;
        Integer userId;
        boolean completed;
    }

    private static final class Hatim {
        int id;
        String note;
        String date;
        final List<Part> parts = new ArrayList<>();
    }

    private static final class Prayer {
        int id;
        String title;
        String content;
        String date;
        int count;
        final Set<Integer> users = new HashSet<>();
    }

    private static final class Zikir {
        int id;
        String title;
        String date;
        int quantity;
        int remainder;
        int participation;
        final Set<Integer> users = new HashSet<>();
    }

    private final Map<Integer, Hatim> hatims = new LinkedHashMap<>();
    private final Map<Integer, Part> parts = new HashMap<>();
    private final Map<Integer, Prayer> prayers = new LinkedHashMap<>();
    private final Map<Integer, Zikir> zikirs = new LinkedHashMap<>();
    private int nextId = 1;

    Community(Path dir) throws IOException {
        for (String[] row : StubServer.rows(dir.resolve("hatims.tsv"))) {
            addHatim(row[0], daysAgo(row[1]));
        }
        for (String[] row : StubServer.rows(dir.resolve("prayers.tsv"))) {
            Prayer prayer = addPrayer(null, row[0], row[1], daysAgo(row[2]));
            prayer.count = Integer.parseInt(row[3]);
        }
        for (String[] row : StubServer.rows(dir.resolve("dhikrs.tsv"))) {
            Zikir zikir = addZikir(null, row[0], Integer.parseInt(row[1]), daysAgo(row[4]));
            zikir.remainder = Integer.parseInt(row[2]);
            zikir.participation = Integer.parseInt(row[3]);
        }
    }

    private static String daysAgo(String days) {
        return LocalDateTime.now().minusDays(Integer.parseInt(days)).format(DATE);
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }

    // ---- hatims

    List<Map<String, Object>> hatims(Integer userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Hatim hatim : hatims.values()) {
            if (userId == null || !partsOf(hatim, userId).isEmpty()) {
                list.add(0, json(hatim));
            }
        }
        return list;
    }

    Map<String, Object> hatim(int id) {
        return json(findHatim(id));
    }

    Map<String, Object> createHatim(String note) {
        if (note == null || note.trim().isEmpty()) {
            throw new StubServer.Failure(422, "Hatim adı boş olamaz.");
        }
        return json(addHatim(note.trim(), now()));
    }

    Map<String, Object> takePart(int userId, int partId) {
        Part part = parts.get(partId);
        if (part == null) {
            throw new StubServer.Failure(404, "Cüz bulunamadı.");
        }
        if (part.userId != null && part.userId != userId) {
            throw new StubServer.Failure(409, part.partNo + ". cüz başka bir kullanıcı tarafından alındı.");
        }
        part.userId = userId;
        return json(hatims.get(part.hatimId));
    }

    /** Marks every part the user holds in the hatim as read. */
    Map<String, Object> completeParts(int userId, int hatimId) {
        Hatim hatim = findHatim(hatimId);
        List<Part> mine = partsOf(hatim, userId);
        if (mine.isEmpty()) {
            throw new StubServer.Failure(422, "Bu hatimde aldığınız cüz yok.");
        }
        for (Part part : mine) {
            part.completed = true;
        }
        return json(hatim);
    }

    private Hatim addHatim(String note, String date) {
        Hatim hatim = new Hatim();
        hatim.id = nextId++;
        hatim.note = note;
        hatim.date = date;
        for (int no = 1; no <= 30; no++) {
            Part part = new Part();
            part.id = nextId++;
            part.partNo = no;
            part.hatimId = hatim.id;
            hatim.parts.add(part);
            parts.put(part.id, part);
        }
        hatims.put(hatim.id, hatim);
        return hatim;
    }

    private Hatim findHatim(int id) {
        Hatim hatim = hatims.get(id);
        if (hatim == null) {
            throw new StubServer.Failure(404, "Hatim bulunamadı.");
        }
        return hatim;
    }

    private static List<Part> partsOf(Hatim hatim, Integer userId) {
        List<Part> list = new ArrayList<>();
        for (Part part : hatim.parts) {
            if (part.userId != null && part.userId.equals(userId)) {
                list.add(part);
            }
        }
        return list;
    }

    /** count is the number of parts taken so far. */
    private static Map<String, Object> json(Hatim hatim) {
        List<Map<String, Object>> details = new ArrayList<>();
        int taken = 0;
        for (Part part : hatim.parts) {
            details.add(Json.obj("id", part.id, "part_no", part.partNo, "user_id", part.userId,
                    "hatim_id", part.hatimId, "completed", part.completed));
            taken += part.userId != null ? 1 : 0;
        }
        return Json.obj("id", hatim.id, "note", hatim.note, "date", hatim.date, "count", taken, "hatim_details", details);
    }

    // ---- common prayers

    List<Map<String, Object>> prayers(Integer userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Prayer prayer : prayers.values()) {
            if (userId == null || prayer.users.contains(userId)) {
                list.add(0, json(prayer));
            }
        }
        return list;
    }

    Map<String, Object> createPrayer(int userId, String title, String content) {
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            throw new StubServer.Failure(422, "Başlık ve dua metni boş olamaz.");
        }
        return json(addPrayer(userId, title.trim(), content.trim(), now()));
    }

    /** One more person prayed. */
    Map<String, Object> pray(int userId, int id) {
        Prayer prayer = prayers.get(id);
        if (prayer == null) {
            throw new StubServer.Failure(404, "Dua bulunamadı.");
        }
        prayer.count++;
        prayer.users.add(userId);
        return json(prayer);
    }

    private Prayer addPrayer(Integer ownerId, String title, String content, String date) {
        Prayer prayer = new Prayer();
        prayer.id = nextId++;
        prayer.title = title;
        prayer.content = content;
        prayer.date = date;
        if (ownerId != null) {
            prayer.users.add(ownerId);
        }
        prayers.put(prayer.id, prayer);
        return prayer;
    }

    private static Map<String, Object> json(Prayer prayer) {
        return Json.obj("id", prayer.id, "title", prayer.title, "content", prayer.content, "date", prayer.date,
                "count", prayer.count);
    }

    // ---- common zikirs

    List<Map<String, Object>> zikirs(Integer userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Zikir zikir : zikirs.values()) {
            if (userId == null || zikir.users.contains(userId)) {
                list.add(0, json(zikir));
            }
        }
        return list;
    }

    Map<String, Object> createZikir(int userId, String title, int quantity) {
        if (title == null || title.trim().isEmpty() || quantity < 1) {
            throw new StubServer.Failure(422, "Zikir adı ve hedefi girilmelidir.");
        }
        return json(addZikir(userId, title.trim(), quantity, now()));
    }

    /** The user says `quantity` of the remainder; the remainder does not go below zero. */
    Map<String, Object> takeZikir(int userId, int id, int quantity) {
        Zikir zikir = zikirs.get(id);
        if (zikir == null) {
            throw new StubServer.Failure(404, "Zikir bulunamadı.");
        }
        if (quantity < 1) {
            throw new StubServer.Failure(422, "Adet en az 1 olmalıdır.");
        }
        if (zikir.remainder == 0) {
            throw new StubServer.Failure(422, "Bu zikir tamamlandı.");
        }
        zikir.remainder = Math.max(0, zikir.remainder - quantity);
        if (zikir.users.add(userId)) {
            zikir.participation++;
        }
        return json(zikir);
    }

    private Zikir addZikir(Integer ownerId, String title, int quantity, String date) {
        Zikir zikir = new Zikir();
        zikir.id = nextId++;
        zikir.title = title;
        zikir.quantity = quantity;
        zikir.remainder = quantity;
        zikir.date = date;
        if (ownerId != null) {
            zikir.users.add(ownerId);
        }
        zikirs.put(zikir.id, zikir);
        return zikir;
    }

    private static Map<String, Object> json(Zikir zikir) {
        return Json.obj("id", zikir.id, "title", zikir.title, "created_at", zikir.date, "quantity", zikir.quantity,
                "remainder", zikir.remainder, "participation", zikir.participation);
    }
}
