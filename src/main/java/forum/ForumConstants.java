package forum;

/** The city forum's pages (a user's, a board's; formats taking the id) and the topic last opened from a list. */
public class ForumConstants {
    public static String userUrlFormat = "https://city.media.example/h5/user.html?userId=%s";
    public static String plateUrlFormat = "https://city.media.example/h5/plate.html?plateId=%s";
    public static String topicId;
}
