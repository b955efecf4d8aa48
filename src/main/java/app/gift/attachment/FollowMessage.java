/*
 * Records a follow event between a user and a target user, each with an id, a nickname and an
 * avatar, plus follow content. updateFollow URL-encodes both avatars after replacing null with
 * unscramble(""), and toPayload writes the stored values, so avatars set through updateFollow go
 * out encoded. parseData URL-decodes both avatars again on the way in. mFollowContent is set only
 * by parseData and is left as it was by updateFollow.
 */
package app.gift.attachment;

import app.util3.AppUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class FollowMessage extends BaseAttachment
{
    private static final String USER_ID = "user_id";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_AVATAR = "user_avatar";
    private static final String FOLLOW_CONTENT = "follow_content";
    private static final String TARGET_USER_ID = "target_user_id";
    private static final String TARGET_USER_NICKNAME = "target_user_nickname";
    private static final String TARGET_USER_AVATAR = "target_user_avatar";
    public static final Companion Companion = new Companion();

    private String mUserId;
    private String mUserNickname;
    private String mUserAvatar;
    private String mFollowContent;
    private String mTargetUserId;
    private String mTargetUserNickname;
    private String mTargetUserAvatar;

    public final String getTargetUserId()
    {
        return this.mTargetUserId;
    }

    @Override
    public final void parseData(JSONObject data) throws UnsupportedEncodingException
    {
        // A null bundle returns early and leaves every field unchanged.
        if (data == null) return;
        this.mUserId = data.getString(AppUtils.unscramble("ui_ders"));
        this.mUserNickname = data.getString(AppUtils.unscramble("unarn_ekcmeis"));
        // Decoded with the charset name from AppUtils.unscramble; an unsupported name raises
        // UnsupportedEncodingException, which ends parseData with only the earlier fields set.
        this.mUserAvatar = URLDecoder.decode(data.getString(AppUtils.unscramble("uarveats_ar")), AppUtils.unscramble("UT-8F"));
        this.mFollowContent = data.getString(AppUtils.unscramble("fwtloonotnlce_"));
        this.mTargetUserId = data.getString(AppUtils.unscramble("ttrrsaeedigu__"));
        this.mTargetUserNickname = data.getString(AppUtils.unscramble("ttrkauiesnec_mn_ager"));
        this.mTargetUserAvatar = URLDecoder.decode(data.getString(AppUtils.unscramble("ttrtgea_veasrauar_")), AppUtils.unscramble("UT-8F"));
    }

    @Override
    public final String getSummary()
    {
        return AppUtils.unscramble("Fwolol");
    }

    public final String getTargetUserNickname() {

        return this.mTargetUserNickname;
    }


    /**
     * Sets the user and target fields but not mFollowContent, so toPayload sends whatever value
     * that field already held.
     */
    public final void updateFollow(String platformUid, String nickname, String avatar, String targetUid, String targetNickname, String targetAvatar) throws UnsupportedEncodingException
    {
        this.mUserId = platformUid;
        this.mUserNickname = nickname;
        String u_avatar;
        // A null avatar is replaced before encoding because URLEncoder.encode cannot take null.
        if (avatar == null)
        {
            u_avatar = AppUtils.unscramble("");
        }
        else
        {
            u_avatar = avatar;
        }
        // Stored encoded; for example, URLEncoder turns a space into '+' and '/' into %2F, and
        // parseData on the receiving side reverses this.
        this.mUserAvatar = URLEncoder.encode(u_avatar, AppUtils.unscramble("UT-8F"));
        this.mTargetUserId = targetUid;
        this.mTargetUserNickname = targetNickname;
        String temp_target_avatar;
        if (targetAvatar == null)
        {
            temp_target_avatar = AppUtils.unscramble("");
        }
        else
        {
            temp_target_avatar = targetAvatar;
        }
        // The target avatar gets the same null replacement and encoding as the user avatar.
        this.mTargetUserAvatar = URLEncoder.encode(temp_target_avatar, AppUtils.unscramble("UT-8F"));
    }



    public final String getUserId()
    {
        return this.mUserId;
    }

    public FollowMessage()
    {
        // Passes 8 to BaseAttachment.
        super(8);
    }

    @Override
    public final JSONObject toPayload()
    {
        // Writes the avatars as stored, which means URL-encoded after updateFollow and decoded
        // after parseData.
        JSONObject data = new JSONObject();

        data.put(AppUtils.unscramble("ui_ders"), mUserId);
        data.put(AppUtils.unscramble("unarn_ekcmeis"), mUserNickname);
        data.put(AppUtils.unscramble("uarveats_ar"), mUserAvatar);

        data.put(AppUtils.unscramble("fwtloonotnlce_"), mFollowContent);

        data.put(AppUtils.unscramble("ttrrsaeedigu__"), mTargetUserId);
        data.put(AppUtils.unscramble("ttrkauiesnec_mn_ager"), mTargetUserNickname);
        data.put(AppUtils.unscramble("ttrtgea_veasrauar_"), mTargetUserAvatar);

        return data;
    }

    public static final class Companion {
    }
}
