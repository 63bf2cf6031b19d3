/*
 * Turns raw sharpness, brightness and noise scores into coarse quality levels, each from fixed
 * thresholds.
 */
package com.evrezo.platform.data.vos;

public class ImageQualityVo {

    public enum Sharpness {
        POOR,
        DECENT,
        GOOD,
        EXCELLENT
    }
    public enum Brightness {
        TOO_DARK,
        GOOD,
        TOO_BRIGHT
    }
    public enum Noise {
        TOO_NOISY,
        NOISY,
        NOT_NOISY
    }

    private int sharpness, brightness, noise;

    public ImageQualityVo(int sharpness, int brightness, int noise) {
        this.sharpness = sharpness;
        this.brightness = brightness;
        this.noise = noise;
    }

    /**
     * Bands are ≤20 POOR, 21–45 DECENT, 46–70 GOOD, above 70 EXCELLENT; for example, 50 gives
     * GOOD.
     */
    public Sharpness getSharpness(){
        if (sharpness <= 20) return Sharpness.POOR;
        else if (sharpness > 20 && sharpness <= 45) return Sharpness.DECENT;
        else if (sharpness > 45 && sharpness <= 70) return Sharpness.GOOD;

        return Sharpness.EXCELLENT;
    }

    /**
     * Only the extremes are flagged: 5 or less is too dark, 95 or more too bright, and 6 to 94 is
     * GOOD.
     */
    public Brightness getBrightness(){
        if (brightness <= 5) return Brightness.TOO_DARK;
        else if (brightness >= 95) return Brightness.TOO_BRIGHT;

        return Brightness.GOOD;
    }

    /**
     * Above 40 is TOO_NOISY, below 20 NOT_NOISY, and 20 to 40 inclusive is NOISY; for example, 30
     * gives NOISY.
     */
    public Noise getNoise(){
        if (noise > 40) return Noise.TOO_NOISY;
        else if (noise < 20) return Noise.NOT_NOISY;

        return Noise.NOISY;
    }


}
