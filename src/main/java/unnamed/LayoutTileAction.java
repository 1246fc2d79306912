/*
 * Places every non-null TileSpan of the array into the given TileScope and skips null entries. For
 * each tile, it packs the tile size and the anchor size into longs and aligns the tile inside the
 * anchor area.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutTileAction extends LambdaBase implements OneArgFunction {
    public final TileSpan[] tiles;
    public final int anchorX;
    public final int anchorY;

    public LayoutTileAction(TileSpan[] tiles, TileFactory factory, int anchorX, int anchorY) {
        super(1);
        this.tiles = tiles;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    @Override
    public final Object invoke(Object arg) {
        TileScope scope = (TileScope) arg;
        for (TileSpan tile : tiles) {
            if (tile != null) {
                // Sizes are packed as x in the high and y in the low 32 bits
                long size = (long) tile.width << 32 | tile.height & 0xffffffffL;
                long container = (long) anchorX << 32 | anchorY & 0xffffffffL;
                float bias = 1;
                // The offset on each axis is (bias - 1) times half the free space. With bias 1
                // that factor is 0, so an anchor of 100 by 40 and a tile of 60 by 20 give offsets
                // of 0 and 0, and the tile sits at 0,0.
                int offsetX = Math.round((bias + -1.0F) * (((int) (container >> 32) - (int) (size >> 32)) / 2.0F));
                long offset = Math.round((bias + -1.0F) * (((int) (container & 0xffffffffL) - (int) (size & 0xffffffffL)) / 2.0F))
                        & 0xffffffffL | (long) offsetX << 32;
                TileScope.place(scope, tile, (int) (offset >> 32), (int) (offset & 0xffffffffL));
            }
        }
        return Unit.INSTANCE;
    }
}
