/*
 * Pairs a title with a value. The one-argument constructor leaves value null and sets textOnly.
 */
package textmodel;

public class TitledValue {
    public String title;
    public String value;
    public boolean textOnly;

    public TitledValue(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public TitledValue(String title) {
        this.title = title;
        this.textOnly = true;
    }
}
