// Stand-in for the 3D engine SDK's IGeometry, which no registry serves: only the members the app
// and the first commit's wrappers call. It reads the coordinates of a WKT text, such as
// "POLYGON Z((x y z, x y z, ...))"; an unreadable text is an ApiException.
package com.lorravel.teapi;

import java.util.ArrayList;
import java.util.List;

public final class IGeometry {

    public final String wkt;
    /**
     * Every coordinate of the text, in order: x, y and z (0 when the text has none).
     */
    public final List<double[]> points = new ArrayList<>();

    IGeometry(String wkt) {
        this.wkt = wkt;
        int open = wkt.indexOf('(');
        if (open <= 0 || !wkt.substring(0, open).trim().matches("[A-Za-z]+( ?[ZM]{1,2})?")) {
            throw new ApiException("Not a WKT geometry: " + wkt);
        }
        int depth = 0;
        for (char c : wkt.substring(open).toCharArray()) {
            if (c == '(') depth++;
            if (c == ')' && --depth < 0) break;
        }
        if (depth != 0 || !wkt.trim().endsWith(")")) throw new ApiException("Unbalanced WKT: " + wkt);
        String body = wkt.substring(open).replace('(', ' ').replace(')', ' ');
        for (String tuple : body.split(",")) {
            String[] values = tuple.trim().split("\\s+");
            if (values.length < 2 || values.length > 4) throw new ApiException("Bad WKT coordinate: " + tuple);
            try {
                double z = values.length > 2 ? Double.parseDouble(values[2]) : 0;
                points.add(new double[] {Double.parseDouble(values[0]), Double.parseDouble(values[1]), z});
            } catch (NumberFormatException e) {
                throw new ApiException("Bad WKT coordinate: " + tuple);
            }
        }
    }

    public static IGeometry fromHandle(int handle) {
        return ISGWorld.getInstance().find(handle, IGeometry.class);
    }
}
