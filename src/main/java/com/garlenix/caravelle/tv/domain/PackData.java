/*
 * Plain holder for one package's name, id, time, price, content and selection flag.
 */
package com.garlenix.caravelle.tv.domain;

public class PackData {

    public String packName;
    public String packId;
    public String packTime;
    public String packPrice;
    public String packContent;
    public boolean isSelected;
}
