/*
 * Holds a single contact email address as a public string constant.
 */
package vn.lanvarex.travel.contacts;

public class Contacts {
    public static final String EMAIL = "contact@mail.example";
}
