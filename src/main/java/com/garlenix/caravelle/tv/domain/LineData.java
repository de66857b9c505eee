/*
 * Serializable holder for one destination's lines. serialize turns it into Base64 text and
 * deSerialization reads that text back into a new object. Both use plain Java serialization, so
 * every element of lineList must be Serializable too, or serialize throws
 * NotSerializableException.
 */
package com.garlenix.caravelle.tv.domain;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * One destination: its lines, display name and measured delay.
 */
public class LineData implements Serializable {

    /**
     * Reading text back needs the same id it was written with; a different id makes
     * deSerialization throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public int sort;

    public boolean isSelected;

    public boolean isFree;

    public String lineName;

    public List<Line> lineList;

    public int netStrength;

    /**
     * Base64 text of the object's Java serialization.
     */
    public static String serialize(LineData data) throws IOException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(data);
        out.close();
        // DEFAULT breaks the output into lines, and Base64.decode in deSerialization accepts those
        // breaks.
        return Base64.encodeToString(byteOut.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Reads back what serialize wrote; an empty text throws an IOException.
     */
    public static LineData deSerialization(String text) throws IOException, ClassNotFoundException {
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return (LineData) in.readObject();
        } finally {
            in.close();
        }
    }
}
