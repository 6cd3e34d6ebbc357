// Stand-in for the 3D engine SDK's ITerrainPolygon, which no registry serves: only the members
// the app calls. A plain polygon kept by the world; its position is the middle of its geometry's
// extent, at the altitude of its first coordinate.
package com.lorravel.teapi;

public final class ITerrainPolygon {

    private final String id;
    public final IGeometry geometry;
    public final int lineColor;
    public final int fillColor;
    public final int altitudeType;
    private final ILineStyle lineStyle;
    private final IPosition position;

    ITerrainPolygon(String id, IGeometry geometry, int lineColor, int fillColor, int altitudeType) {
        this.id = id;
        this.geometry = geometry;
        this.lineColor = lineColor;
        this.fillColor = fillColor;
        this.altitudeType = altitudeType;
        this.lineStyle = new ILineStyle(lineColor);
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (double[] point : geometry.points) {
            minX = Math.min(minX, point[0]);
            maxX = Math.max(maxX, point[0]);
            minY = Math.min(minY, point[1]);
            maxY = Math.max(maxY, point[1]);
        }
        this.position = new IPosition((minX + maxX) / 2, (minY + maxY) / 2, geometry.points.get(0)[2]);
    }

    public String getID() {
        return id;
    }

    public ILineStyle getLineStyle() {
        return lineStyle;
    }

    public IPosition getPosition() {
        return position;
    }
}
