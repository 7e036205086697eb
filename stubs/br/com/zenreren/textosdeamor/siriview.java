// Replacement of the voice wave class (outside code that can't be had): draws a voice wave (phase-shifted sine curves of dots, tapered at both ends) on a canvas.
package br.com.zenreren.textosdeamor;

import android.graphics.Color;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;

public class siriview extends B4AClass.ImplB4AClass {
    private int _points;
    private B4XCanvas _cvs;
    private float _width, _height, _amplitude, _frequency, _phase, _phasestep, _dotsize;
    private int _curves, _color;
    private boolean _stopped;

    /** A wave of points dots per curve. */
    public String _initialize(BA _ba, int _points) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.siriview");
        this._points = _points;
        return "";
    }

    /**
     * Sets the wave up on the canvas (width x height): amplitude (1 = half the height), speed (phase step per redraw,
     * times phaseStep), frequency (cycles across the width, times 10), curves, dotSize (radius as a part of the
     * height), the colour; draws it when draw is true.
     */
    public void setupWave(B4XCanvas _cvs, float _width, float _height, float _amplitude, float _speed, float _frequency,
                          float _curves, float _phasestep, float _dotsize, int _r, int _g, int _b, boolean _draw) {
        this._cvs = _cvs;
        this._width = _width;
        this._height = _height;
        this._amplitude = _amplitude;
        this._frequency = _frequency;
        this._curves = (int) _curves;
        this._phasestep = _speed * _phasestep;
        this._dotsize = _dotsize;
        this._color = Color.rgb(_r, _g, _b);
        this._stopped = false;
        if (_draw)
            draw();
    }

    /** Draws the curves with the current amplitude and phase; the phase then moves on. */
    private void draw() {
        int n = Math.max(2, _points);
        float radius = Math.max(1, _dotsize * _height / 2);
        for (int c = 0; c < _curves; c++) {
            double shift = _phase + c * Math.PI * 2 / Math.max(1, _curves);
            for (int i = 0; i < n; i++) {
                float x = _width * i / (n - 1);
                double envelope = Math.sin(Math.PI * x / _width);
                double y = _height / 2 + _amplitude * _height / 2 * envelope
                        * Math.sin(2 * Math.PI * _frequency * 10 * x / _width + shift);
                _cvs.DrawCircle(x, (float) y, radius, _color, true, 0);
            }
        }
        _cvs.Invalidate();
        _phase += _phasestep * 2 * Math.PI;
    }

    /** Changes the amplitude and draws the wave with it (over what the canvas holds). */
    public String _siriwave_setamplitude(float _value) {
        _amplitude = _value;
        if (!_stopped)
            draw();
        return "";
    }

    /** Stops drawing: later amplitude changes draw nothing until the wave is set up again. */
    public String _siriwave_stop() {
        _stopped = true;
        return "";
    }
}
