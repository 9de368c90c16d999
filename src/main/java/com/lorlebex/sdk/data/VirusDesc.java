package com.lorlebex.sdk.data;

/**
 * Description of one virus id: name, score and texts in Chinese and English.
 */
public class VirusDesc {

    private String name;
    private int score;
    private String descZh;
    private String descEn;
    private String categoryZh;
    private String categoryEn;

    public VirusDesc(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDescZh() {
        return descZh;
    }

    public void setDescZh(String descZh) {
        this.descZh = descZh;
    }

    public String getDescEn() {
        return descEn;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public String getCategoryZh() {
        return categoryZh;
    }

    public void setCategoryZh(String categoryZh) {
        this.categoryZh = categoryZh;
    }

    public String getCategoryEn() {
        return categoryEn;
    }

    public void setCategoryEn(String categoryEn) {
        this.categoryEn = categoryEn;
    }
}
