/*
 * Fixed tables of integer attribute ids, one public array per styleable group. Every array is in
 * strictly ascending order with no repeated id. The smaller ids, all below 16845000, always come
 * before those from 2130968576 upward. Keep that order when adding an id. The same id can sit at
 * different positions in different arrays, so an index means something only within its own array.
 */
package app.styleable;

/**
 * Styleable attribute id arrays.
 */
public final class StyleableIds {
    
    /**
     * 29 ids. 2130969201 is at index 22 here, at index 17 in attrIdsTwentyFourth and at index 4 in
     * attrIdsTwentySecond.
     */
    public static final int[] attrIdsFirst = {
        2130968634, 2130968641, 2130968642, 2130968793, 2130968794,
        2130968795, 2130968796, 2130968797, 2130968798, 2130968834,
        2130968850, 2130968851, 2130968875, 2130968957, 2130968963,
        2130968969, 2130968970, 2130968973, 2130968985, 2130968998,
        2130969105, 2130969159, 2130969201, 2130969208, 2130969209,
        2130969291, 2130969294, 2130969380, 2130969390
    };
    
    /**
     * A single id, so its only index is 0; the same id also opens attrIdsFourteenth.
     */
    public static final int[] attrIdsSecond = {
        16842931
    };
    
    public static final int[] attrIdsThird = {
        16843071
    };
    
    /**
     * Six ids. Every one except 2130968756 also appears in attrIdsFirst.
     */
    public static final int[] attrIdsFourth = {
        2130968634, 2130968641, 2130968756, 2130968957, 2130969294, 2130969390
    };
    
    /**
     * One small id, then seven from the larger range, still ascending.
     */
    public static final int[] attrIdsFifth = {
        16842994, 2130968688, 2130968689, 2130969094, 2130969095,
        2130969156, 2130969255, 2130969257
    };
    
    public static final int[] attrIdsSixth = {
        16843033, 2130969270, 2130969378, 2130969379
    };
    
    public static final int[] attrIdsSeventh = {
        16843074, 2130969375, 2130969376, 2130969377
    };
    
    /**
     * Seven ids, all from the smaller range.
     */
    public static final int[] attrIdsEighth = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    
    /**
     * 21 ids. Its last four, 2130968939, 2130968947, 2130969333 and 2130969361, are also the last
     * four of attrIdsTwentyThird.
     */
    public static final int[] attrIdsNinth = {
        16842804, 2130968628, 2130968629, 2130968630, 2130968631,
        2130968632, 2130968859, 2130968860, 2130968861, 2130968862,
        2130968864, 2130968865, 2130968866, 2130968867, 2130968917,
        2130968939, 2130968947, 2130969019, 2130969088, 2130969333, 2130969361
    };
    
    /**
     * The largest table at 125 ids: two small ids, then a long run from 2130968576 with gaps. Ids
     * such as 2130968589, 2130968607 and 2130968609 are missing here and appear in
     * attrIdsSeventeenth instead.
     */
    public static final int[] attrIdsTenth = {
        16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
        2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
        2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
        2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
        2130968605, 2130968606, 2130968610, 2130968611, 2130968612, 2130968613,
        2130968614, 2130968627, 2130968664, 2130968681, 2130968682, 2130968683,
        2130968684, 2130968685, 2130968691, 2130968692, 2130968704, 2130968711,
        2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767,
        2130968768, 2130968775, 2130968776, 2130968783, 2130968806, 2130968847,
        2130968848, 2130968849, 2130968852, 2130968854, 2130968869, 2130968870,
        2130968872, 2130968873, 2130968874, 2130968969, 2130968984, 2130969090,
        2130969091, 2130969092, 2130969093, 2130969096, 2130969097, 2130969098,
        2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
        2130969179, 2130969180, 2130969181, 2130969200, 2130969202, 2130969212,
        2130969214, 2130969215, 2130969216, 2130969240, 2130969241, 2130969242,
        2130969243, 2130969267, 2130969268, 2130969301, 2130969344, 2130969346,
        2130969347, 2130969348, 2130969350, 2130969351, 2130969352, 2130969353,
        2130969356, 2130969357, 2130969392, 2130969393, 2130969394, 2130969395,
        2130969421, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434,
        2130969435, 2130969436, 2130969437, 2130969438, 2130969439
    };
    
    /**
     * Holds only 2130968615, which falls inside the run of attrIdsTenth but is absent from it.
     */
    public static final int[] attrIdsEleventh = {
        2130968615
    };
    
    public static final int[] attrIdsTwelfth = {
        16843015, 2130968686, 2130968693, 2130968694
    };
    
    public static final int[] attrIdsThirteenth = {
        16842927, 16842948, 16843046, 16843047, 16843048,
        2130968851, 2130968853, 2130969136, 2130969251
    };
    
    /**
     * Four small ids. 16842931 at index 0 matches the lone entry of attrIdsSecond.
     */
    public static final int[] attrIdsFourteenth = {
        16842931, 16842996, 16842997, 16843137
    };
    
    public static final int[] attrIdsFifteenth = {
        16843436, 16843437
    };
    
    /**
     * Five of these six ids, all except 16843232, also appear in attrIdsSeventeenth at other
     * positions.
     */
    public static final int[] attrIdsSixteenth = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    
    public static final int[] attrIdsSeventeenth = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
        16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589,
        2130968607, 2130968609, 2130968617, 2130968792, 2130968979, 2130968980,
        2130969163, 2130969250, 2130969397
    };
    
    public static final int[] attrIdsEighteenth = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
        16843057, 2130969206, 2130969289
    };
    
    public static final int[] attrIdsNineteenth = {
        16843126, 16843465, 2130969170
    };
    
    public static final int[] attrIdsTwentieth = {
        2130969172, 2130969178
    };
    
    public static final int[] attrIdsTwentyFirst = {
        16842970, 16843039, 16843296, 16843364, 2130968749, 2130968784,
        2130968842, 2130968953, 2130968981, 2130969020, 2130969210, 2130969211,
        2130969238, 2130969239, 2130969290, 2130969298, 2130969423
    };
    
    public static final int[] attrIdsTwentySecond = {
        16842930, 16843126, 16843131, 16843362, 2130969201
    };
    
    /**
     * 16 ids: twelve small ones ending with 16844165, then four larger ones.
     */
    public static final int[] attrIdsTwentyThird = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
        16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
        2130968939, 2130968947, 2130969333, 2130969361
    };
    
    /**
     * 30 ids. Indexes 5 to 10 hold 2130968793 to 2130968798, the same run found at indexes 3 to 8
     * of attrIdsFirst.
     */
    public static final int[] attrIdsTwentyFourth = {
        16842927, 16843072, 2130968687, 2130968757, 2130968758, 2130968793,
        2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130969105,
        2130969106, 2130969129, 2130969137, 2130969157, 2130969158, 2130969201,
        2130969291, 2130969292, 2130969293, 2130969380, 2130969382, 2130969383,
        2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389
    };
    
    public static final int[] attrIdsTwentyFifth = {
        16842752, 16842970, 2130969174, 2130969177, 2130969363
    };
    
    public static final int[] attrIdsTwentySixth = {
        16842964, 2130968643, 2130968644
    };
    
    /**
     * Three small ids. 16842960 also appears in attrIdsSixteenth and attrIdsSeventeenth, and
     * 16842994 in attrIdsFifth.
     */
    public static final int[] attrIdsTwentySeventh = {
        16842960, 16842994, 16842995
    };
}
