/*
 * Holds the strings for one weather-based search card: title, icon, temperature and its text,
 * button text, keyword, background image, color and id.
 */
package central.express.cu.model;

public class SearchWeather {

    private String title;
    private String icon;
    /**
     * temperature is a String, so no unit handling or number parsing happens here; a value such as
     * 21 arrives as text and is returned unchanged.
     */
    private String temperature;
    private String temperatureText;
    private String buttonText;
    private String keyword;
    private String backgroundImage;
    private String color;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureText() {
        return temperatureText;
    }

    public void setTemperatureText(String temperatureText) {
        this.temperatureText = temperatureText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * backgroundImage, color and id have setters but no getters in this class.
     */
    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }
}
