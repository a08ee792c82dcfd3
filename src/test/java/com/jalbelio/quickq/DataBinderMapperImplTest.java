/*
 * Checks how the generated data-binding mapper picks a binding. It returns the binding when the
 * inflated root's tag matches the layout id, throws when the tag does not match, and returns null
 * for a layout that has no binding. It also checks how tag strings map back to layout ids.
 */
package com.jalbelio.quickq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.jalbelio.quickq.databinding.ItemMineBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private static View root(int layout) {
        // Inflated without a parent, so the root view carries the layout's own tag.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    @Test
    public void layoutTagsPickBindings() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertTrue(mapper.getDataBinder(null, root(R.layout.item_mine), R.layout.item_mine) instanceof ItemMineBinding);
        // A root inflated from item_about but requested as item_mine is rejected rather than
        // bound.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root(R.layout.item_about), R.layout.item_mine));
        assertNull(mapper.getDataBinder(null, root(R.layout.layout_empty), R.layout.layout_empty));
        assertEquals(R.layout.item_mine, mapper.getLayoutId("layout/item_mine_0"));
        // Only the known tag suffix maps to an id; an unknown tag gives 0.
        assertEquals(0, mapper.getLayoutId("layout/item_mine_1"));
    }
}
