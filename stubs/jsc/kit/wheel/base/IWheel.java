// Stand-in for the JustinRoom wheel's jsc.kit.wheel.base.IWheel (not served): the text a wheel row shows.
package jsc.kit.wheel.base;

public interface IWheel {
    String getShowText();
}
