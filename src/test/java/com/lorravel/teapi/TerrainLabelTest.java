package com.lorravel.teapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The map's field-code label: made by the engine stand-in, its id read through the JNI wrapper's native, deleted by it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class TerrainLabelTest {
    @Test
    public void labelGivesTheWorldsIdThroughTheNativeAndIsDeletedByIt() {
        ISGWorld world = ISGWorld.getInstance();
        IPosition position = world.getTerrain().GetGroundHeightInfo(108.65, 19.1, 2, true).getPosition().Copy();
        position.setAltitude(10);
        ITerrainLabel label = world.getCreator().CreateTextLabel(position, "Field code: DF-001", world.getCreator().CreateLabelStyle());

        String id = label.getID();
        ICreator.TextLabel kept = (ICreator.TextLabel) world.objects.get(id);
        assertEquals("Field code: DF-001", kept.text);
        assertEquals(10, kept.position.getAltitude(), 0);

        world.getCreator().DeleteObject(id);
        assertFalse(world.objects.containsKey(id));
        assertThrows(ApiException.class, label::getID);
    }
}
