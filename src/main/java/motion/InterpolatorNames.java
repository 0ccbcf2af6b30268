/*
 * Holds a public, mutable array of four interpolator name strings.
 */
package motion;

public class InterpolatorNames {

    public static String[] interpolatorNames = new String[]{
            "standard",
            "accelerate",
            "decelerate",
            "linear",
    };

}
