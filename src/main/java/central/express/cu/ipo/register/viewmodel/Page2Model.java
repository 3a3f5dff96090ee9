/*
 * Holds one row of a register page as a hint, a value and an integer item type, plus public
 * character and address fields that callers fill in directly. Only the three-argument constructor
 * splits a value, and only for item type 2.
 */
package central.express.cu.ipo.register.viewmodel;

public class Page2Model {
    public int itemType;
    public String hint,value,char1,char2;
   public int addressId;
    public String addressId2,addressName,addressDesc;
    public boolean addressIsSelected;

    public Page2Model(int itemType) {
        this.itemType = itemType;
    }

    public Page2Model(String hint, String value, int itemType) {
        this.hint = hint;
        this.itemType = itemType;
        // For type 2, a 10-character value keeps its first two characters apart from the rest
        if (itemType ==2){
            // The value must not be null here. For example, "AB12345678" gives char1 "A", char2
            // "B" and value "12345678", while a value of any other length is kept whole.
            if (value.length()==10){
                this.char1 =value.substring(0, 1);
                this.char2 =value.substring(1, 2);
                this.value = value.substring(2);
            }else {
                this.value = value;
            }
        }else {
            this.value = value;
        }

    }
    public  Page2Model(String hint, String value) {
        this.hint = hint;
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getItemType() {
        return itemType;
    }
}
