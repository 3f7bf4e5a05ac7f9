package com.jaldavo.printmanrec.phonelist;

/**
 * A name with its index letter. setSortLetters and setFirstLetters are other names of setLetter.
 */
public class CityEntity {
    private String name;
    private String letter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setSortLetters(String sortLetters) {
        setLetter(sortLetters);
    }

    public void setFirstLetters(String firstLetters) {
        setLetter(firstLetters);
    }
}
