// Stand-in for the JustinRoom wheel's jsc.kit.wheel.base.IWheel (not served), under the obfuscated name
// the app uses: the text a wheel row shows.
package jsc.kit.wheel.base;

public interface a_2 {
    String getShowText();
}
