// Stand-in for the 3D engine SDK's ICreator, which no registry serves: only the members the app
// calls. It makes plain objects and keeps those with an id in the world; nothing is drawn.
package com.lorravel.teapi;

import java.util.UUID;

public final class ICreator {

    /**
     * A text label as the world keeps it; the app holds it as an ITerrainLabel wrapper.
     */
    public static final class TextLabel {
        public final String id;
        public final IPosition position;
        public final String text;
        public final ILabelStyle style;

        TextLabel(String id, IPosition position, String text, ILabelStyle style) {
            this.id = id;
            this.position = position;
            this.text = text;
            this.style = style;
        }
    }

    private final ISGWorld world;
    private final IGeometryCreator geometryCreator = new IGeometryCreator();

    ICreator(ISGWorld world) {
        this.world = world;
    }

    public IGeometryCreator getGeometryCreator() {
        return geometryCreator;
    }

    public ILabelStyle CreateLabelStyle() {
        return new ILabelStyle();
    }

    public ITerrainPolygon CreatePolygon(IGeometry geometry, int lineColor, int fillColor, int altitudeType) {
        ITerrainPolygon polygon = new ITerrainPolygon(newId(), geometry, lineColor, fillColor, altitudeType);
        world.add(polygon.getID(), polygon);
        return polygon;
    }

    public ITerrainLabel CreateTextLabel(IPosition position, String text, ILabelStyle style) {
        TextLabel label = new TextLabel(newId(), position.Copy(), text, style);
        return ITerrainLabel.fromHandle(world.add(label.id, label));
    }

    public void DeleteObject(String id) {
        if (!world.remove(id)) throw new ApiException("No object has the id " + id);
    }

    private static String newId() {
        return UUID.randomUUID().toString().toUpperCase();
    }
}
