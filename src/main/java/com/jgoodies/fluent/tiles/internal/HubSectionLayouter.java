package com.jgoodies.fluent.tiles.internal;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.fluent.tiles.Tile;

import java.awt.Point;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds out a position for each tile.
 */
public final class HubSectionLayouter {


    private final boolean[][]  occupied;

    private final Map<Tile, Point> tileToOrigins;

    private final int          givenWidth;

    private final boolean             layoutKeepsTileOrder;

    private int                gridWidth;

    private int                gridHeight;


    // Instance Creation **********************************************

    /**
     * Constructs a HubSectionLayouter for the given width and number of tiles.
     *
     * @param width             the tile grid's width
     * @param tileCount         the number of tiles to be added to the grid
     * @param layoutKeepsTileOrder whether ordered or unordered layout
     */
    public HubSectionLayouter(int width, int tileCount, boolean layoutKeepsTileOrder) {
        this.givenWidth = width;
        this.layoutKeepsTileOrder = layoutKeepsTileOrder;
        this.gridWidth = 0;
        this.gridHeight = 0;
        // Clamped to at least 1 so that a width below 4 cannot cause a division by zero on the
        // next line. For example, width 10 gives 2.
        int smallTilesPerSmallRow = Math.max(1, width / 4);
        // This is a ceiling division. With 5 tiles and 2 per row it gives 1 + 4 / 2 = 3. With 0
        // tiles it still gives 1, because -1 / 2 truncates to 0.
        int maxBigRowCount = 1 + ((tileCount - 1) / smallTilesPerSmallRow);
        int arrayWidth = width;
        // Ordered layout blocks everything above and to the left of each placed tile, so rows are
        // never reused; it reserves 4 rows per tile instead of 4 per row. A tile reaching past
        // this height throws ArrayIndexOutOfBoundsException.
        int arrayHeight =  layoutKeepsTileOrder ? 4 * tileCount : 4 * maxBigRowCount;
        this.occupied = new boolean[arrayWidth][arrayHeight];
        this.tileToOrigins = new HashMap<>();
    }


    // Accessing ******************************************************

    public int getGridWidth() {
        return gridWidth;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public Point getOrigin(Tile tile) {
        return tileToOrigins.get(tile);
    }


    // Layouting ******************************************************

    /**
     * Figures out upper left tile origins, which are those points furtherest
     * left to right and top to bottom, such that the tile fits into a tile
     * grid of the given width without overlapping any other tiles.
     * The returned map associates each tile with the location computed
     * for the tile.
     *
     * @param tiles the collection of tiles to be layouted
     * @return the map from each tile to its origin
     */
    public Map<Tile, Point> findOrigins(List<Tile> tiles) {
        for (Tile tile : tiles ) {
            Tile.Size tileSize = tile.getSize();
            int width = tileSize.getWidth();
            int height = tileSize.getHeight();
            // A tile wider than the section could never fit, so it is rejected before any cell is
            // read or marked.
            Preconditions.checkArgument(
                    width <= givenWidth,
                    "The hub section width %1$s must be >= %2$s to contain tile %3$s",
                    givenWidth,
                    width,
                    tile);
            Point origin = findOrigin ( width, height );
            int maxX = origin.x + width;
            int maxY = origin.y + height;
            if ( layoutKeepsTileOrder ) {
                // Marks the whole rectangle from (0,0) to the tile's far corner, so later tiles
                // can only go below or to the right. This keeps the given order.
                setOccupied(0, 0, maxX, maxY);
            } else {
                setOccupied(origin.x, origin.y, maxX, maxY);
            }
            // A tile listed twice gets a second origin that replaces the first, while the cells of
            // its first placement stay occupied.
            tileToOrigins.put(tile, origin);
            // The grid size is the outer extent of all tiles placed so far.
            gridWidth = Math.max(gridWidth, maxX);
            gridHeight = Math.max(gridHeight, maxY);
        }
        return tileToOrigins;
    }


    // Checking Availability of Cells *********************************

    private Point findOrigin ( int tileWidth, int tileHeight ) {
        int x = 0;
        int y = 0;
        while ( true ) {
            int jumpTo = findFirstUnoccupied(x, y, tileWidth, tileHeight);
            if ( jumpTo == -1) {
                return new Point(x, y);
            }
            // Every origin up to the occupied cell would overlap it, so skip past it. Wrap to the
            // next row once the tile no longer fits horizontally.
            x += jumpTo + 1;
            if ( x > givenWidth - tileWidth ) {
                x = 0;
                y++;
            }
        }
    }

    /**
     * Looks if the given rectangular region is free in the tile grid, that is,
     * if no cell has already been assigned to a {@code Tile}.
     * If the cells are free this method returns {@code -1}.
     * Otherwise it returns the column offset, relative to {@code upperLeftX},
     * of the rightmost occupied cell in the first row that has an occupied cell.
     *
     * @param upperLeftX   the upper left x coordinate of the tested rectangular region
     * @param upperLeftY   the upper left y coordinate of the tested rectangular region
     * @param width        the width of the tested rectangle
     * @param height       the height of the tested rectangle
     * @return the column offset of an occupied cell, or -1 if the whole region is free
     */
    private int findFirstUnoccupied(int upperLeftX, int upperLeftY, int width, int height) {
        // Rows are scanned top-down and columns right to left, so the first hit is the rightmost
        // occupied cell in its row.
        for (int y = 0; y <= height - 1; y++) {
            for( int x = width - 1; x >= 0; x--) {
                if ( occupied[ upperLeftX + x ][ upperLeftY + y ] ) {
                    return x;
                }
            }
        }
        return -1;
    }

    private void setOccupied(int upperLeftX, int upperLeftY, int maxX, int maxY) {
        for (int y = upperLeftY; y < maxY; y++) {
            for (int x = upperLeftX; x < maxX; x++) {
                occupied[x][y] = true;
            }
        }
    }

}
