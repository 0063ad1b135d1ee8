package vo;

/** One home tab: the foot entry's tool type, the channel's name and id. */
public class ChannelTab {
    private final String toolType;
    private final String name;
    private final String id;

    public ChannelTab(String toolType, String name, String id) {
        this.toolType = toolType;
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
