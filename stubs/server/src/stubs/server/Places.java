package stubs.server;

import java.io.IOException;
import java.nio.file.Path;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: countries, cities and districts (with coordinates and time zone)
 * from countries.tsv, cities.tsv and districts.tsv. REST and SOAP share these ids.
 */
final class Places {

    static class Place {
        final int id;
        final int parentId;
        final String name;

        Place(int id, int parentId, String name) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
        }
    }

    static final class District extends Place {
        final double latitude;
        final double longitude;
        final ZoneId zone;

        District(String[] row) {
            super(Integer.parseInt(row[0]), Integer.parseInt(row[1]), row[2]);
            latitude = Double.parseDouble(row[3]);
            longitude = Double.parseDouble(row[4]);
            zone = ZoneId.of(row[5]);
        }
    }

    final Map<Integer, Place> countries = new LinkedHashMap<>();
    final Map<Integer, Place> cities = new LinkedHashMap<>();
    final Map<Integer, District> districts = new LinkedHashMap<>();

    Places(Path dir) throws IOException {
        for (String[] row : StubServer.rows(dir.resolve("countries.tsv"))) {
            countries.put(Integer.parseInt(row[0]), new Place(Integer.parseInt(row[0]), 0, row[1]));
        }
        for (String[] row : StubServer.rows(dir.resolve("cities.tsv"))) {
            cities.put(Integer.parseInt(row[0]), new Place(Integer.parseInt(row[0]), Integer.parseInt(row[1]), row[2]));
        }
        for (String[] row : StubServer.rows(dir.resolve("districts.tsv"))) {
            District district = new District(row);
            districts.put(district.id, district);
        }
    }

    /** The cities of a country, or the districts of a city. */
    static <T extends Place> List<T> children(Map<Integer, T> places, int parentId) {
        List<T> result = new ArrayList<>();
        for (T place : places.values()) {
            if (place.parentId == parentId) {
                result.add(place);
            }
        }
        return result;
    }

    /** The district whose point lies nearest to the given one (great-circle distance). */
    District nearest(double latitude, double longitude) {
        District best = null;
        double bestDistance = Double.MAX_VALUE;
        for (District d : districts.values()) {
            double dLat = Math.toRadians(d.latitude - latitude);
            double dLon = Math.toRadians(d.longitude - longitude);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(d.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
            double distance = 2 * Math.asin(Math.sqrt(a));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = d;
            }
        }
        return best;
    }
}
