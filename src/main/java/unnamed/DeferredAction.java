/*
 * Holds captured layout or state objects and, when invoked, runs one of four deferred actions
 * picked by the constructor used. The actions are: placing rows of items with spacing, recording
 * the lowest read level of a derived-state dependency, placing content at a scroll offset around a
 * cursor, or placing items in a row with a vertical alignment. Fields content, state and extra
 * hold different types per kind, so each branch casts them back, and a kind that does not match
 * the stored types fails at the cast.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class DeferredAction implements ValueFunction {
    public final int kind;
    public final Object content;
    public final Object state;
    public final int index;
    public final Object extra;

    public DeferredAction(ArrayList rows, LayoutFactory layoutFactory, int index, ArrayList rowOffsets) {
        this.kind = 0;
        float spacing = UnitConstants.defaultSpacing;
        this.content = rows;
        this.state = layoutFactory;
        this.index = index;
        this.extra = rowOffsets;
    }

    public DeferredAction(SpacerSpec[] placeables, RowMeasurePolicy rowMeasurePolicy, int index, int[] offsets) {
        this.kind = 3;
        this.content = placeables;
        this.extra = rowMeasurePolicy;
        this.index = index;
        this.state = offsets;
    }

    public DeferredAction(DerivedState derivedState, DerivedExtra derivedExtra, ReadCountMap readCounts, int index) {
        this.kind = 1;
        this.content = derivedState;
        this.extra = derivedExtra;
        this.state = readCounts;
        this.index = index;
    }

    public DeferredAction(RowSpec rowSpec, LayoutFactory layoutFactory, SpacerSpec spacerSpec, int index) {
        this.kind = 2;
        this.content = rowSpec;
        this.state = layoutFactory;
        this.extra = spacerSpec;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ArrayList rows = (ArrayList) this.content;
                LayoutFactory layoutFactory = (LayoutFactory) this.state;
                float spacing = UnitConstants.itemSpacing;
                ArrayList rowOffsets = (ArrayList) this.extra;
                rv1 scope = (rv1) obj;
                int size = rows.size();
                int row = 0;
                while (row < size) {
                    List items = (List) rows.get(row);
                    int count = items.size();
                    int[] sizes = new int[count];
                    int item = 0;
                    while (item < count) {
                        // Items whose index is below wt3.z(items) get the rounded spacing added
                        // after their width, so the arrangement computes positions with the gaps
                        // built in.
                        sizes[item] = ((SpacerSpec) items.get(item)).width + (item < wt3.z(items) ? layoutFactory.roundToPx(spacing) : 0);
                        item++;
                    }
                    jx3 arrangement = di.b;
                    int[] positions = new int[count];
                    n51 layoutDirection = layoutFactory.getLayoutDirection();
                    // The arrangement fills positions in place, one x per item, from the sizes,
                    // the captured index and the layout direction.
                    arrangement.e(layoutFactory, this.index, sizes, layoutDirection, positions);
                    int placedCount = items.size();
                    for (int placed = 0; placed < placedCount; placed++) {
                        // Each item goes to its computed x and to its row's y from rowOffsets,
                        // which must hold one entry per row.
                        rv1.i(scope, (SpacerSpec) items.get(placed), positions[placed], ((Number) rowOffsets.get(row)).intValue());
                    }
                    row++;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DerivedState derivedState = (DerivedState) this.content;
                DerivedExtra derivedExtra = (DerivedExtra) this.extra;
                ReadCountMap readCounts = (ReadCountMap) this.state;
                // Reading itself would make the calculation depend on its own result, so it fails
                // at once.
                if (obj == derivedState) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                } else if (obj instanceof sk2) {
                    // The level is the extra's value minus the captured index, and for a
                    // dependency read more than once the smallest level is kept. Example: value 5
                    // and index 2 give level 3; if the map already holds 1 for that object, 1
                    // stays.
                    int level = derivedExtra.value - this.index;
                    int slot = readCounts.indexOf(obj);
                    int previous;
                    if (slot >= 0) {
                        previous = readCounts.values[slot];
                    } else {
                        // MAX_VALUE stands for no earlier entry, so min always takes the new
                        // level.
                        previous = Integer.MAX_VALUE;
                    }
                    readCounts.put(Math.min(level, previous), obj);
                    return Unit.INSTANCE;
                } else {
                    // Objects that are not of type sk2 are ignored.
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                RowSpec rowSpec = (RowSpec) this.content;
                LayoutFactory layoutFactory2 = (LayoutFactory) this.state;
                SpacerSpec spacerSpec = (SpacerSpec) this.extra;
                rv1 scope2 = (rv1) obj;
                int cursor = rowSpec.cursor;
                eq2 measurer = rowSpec.scroller;
                bu2 text = rowSpec.text;
                mr2 layoutResult = (mr2) rowSpec.layoutProvider.invoke();
                // The rect around the cursor uses the text layout when one exists (null otherwise)
                // and whether the layout direction is right-to-left.
                p22 rect = DividerComposable.cursorRect(scope2, cursor, text, layoutResult != null ? layoutResult.a : null, layoutFactory2.getLayoutDirection() == n51.Rtl, spacerSpec.width);
                uq1 orientation = uq1.Horizontal;
                int width = spacerSpec.width;
                // The measurer gets the cursor rect, the captured index and the content width
                // before placement, so the offset read on the next line reflects them.
                measurer.a(orientation, rect, this.index, width);
                // The content is shifted left by the rounded offset: an offset of 12.6 gives
                // Math.round(-12.6) = -13, placing it at x = -13.
                rv1.l(scope2, spacerSpec, Math.round(-measurer.a.g()), 0);
                return Unit.INSTANCE;
            }
            default: {
                SpacerSpec[] placeables = (SpacerSpec[]) this.content;
                RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) this.extra;
                int[] positions = (int[]) this.state;
                rv1 scope3 = (rv1) obj;
                int position = 0;
                // Items are placed in order at x values from the captured positions array, which
                // must be at least as long as placeables.
                for (SpacerSpec placeable : placeables) {
                    int next = position + 1;
                    n21.m(placeable);
                    Object parentData = placeable.getParentData();
                    e62 rowData = parentData instanceof e62 ? (e62) parentData : null;
                    n80 alignment = rowData != null ? rowData.c : null;
                    int crossSize = this.index;
                    int offset;
                    // An alignment in the item's own parent data overrides the policy's vertical
                    // alignment. Both get the free space crossSize minus the item height: a
                    // 40-high row and a 30-high item leave 10 to distribute.
                    if (alignment != null) {
                        offset = alignment.a(crossSize - placeable.height, n51.Ltr);
                    } else {
                        offset = rowMeasurePolicy.verticalAlignment.a(0, crossSize - placeable.height);
                    }
                    rv1.i(scope3, placeable, positions[position], offset);
                    position = next;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
