package repository;

import com.normetra.app.live.data.model.gift.Gift;
import com.normetra.app.live.data.model.relation.BindInfo;
import com.normetra.app.live.data.model.relation.RelationConfigInfo;
import com.normetra.app.live.data.model.user.UserInfo;
import com.normetra.lib.scommon.Page;

import java.util.ArrayList;
import java.util.List;

import app.currency2.SceneUserInfo;
import app.currency2.UserDecorations;
import app.currency2.UserInfo3;
import app.gift2.Gift2;
import app.live.model.RoomTimer;
import app.live.model3.GiftRecord;
import app.live.model3.GiftRecordList;
import app.live.model3.PackageBundle;
import app.live.model3.PackagePurchase;
import app.live.model3.PurchaseStatus;
import app.live.model3.UserRole;
import app.mapper.packages.PackageMappers;
import app.relation.IntimacyDetail;
import app.relation.IntimacyResponse;
import app.relation.IntimacyScene;
import app.relation.RelationListResponse;
import app.relation.UserRelation;
import app.relation.UserRelation2;
import app.relation.UserRelationInfo;
import app.relation.UserRelationType;
import app.session.UserState;
import app.user.UserInfoConverter;
import relationmodel.RelationScene;

/**
 * The relation service's messages as the app's models, and the app's kinds as the service's
 * (RelationRepository and its fetch lambdas). Fields are taken over in the order both sides declare
 * them. An app kind goes as the wire value of its place in the app enum (a scene from 1, as the wire
 * keeps 0 for none); a value that the wire enum lacks goes as its NONE, and a wire value that the app
 * enum lacks reads as the app's first kind.
 */
public final class BaseProvider {
    private BaseProvider() {
    }

    public static UserRelationType toRelationType(UserRole role) {
        for (UserRelationType type : UserRelationType.values()) {
            if (type.getValue() == role.ordinal()) {
                return type;
            }
        }
        return UserRelationType.USER_RELATION_TYPE_NONE;
    }

    public static IntimacyScene toRelationScene(RelationScene scene) {
        for (IntimacyScene wire : IntimacyScene.values()) {
            if (wire.getValue() == scene.ordinal() + 1) {
                return wire;
            }
        }
        return IntimacyScene.INTIMACY_SCENE_NONE;
    }

    public static PackagePurchase toPurchase(IntimacyDetail detail) {
        SceneUserInfo user = detail.user();
        UserDecorations decorations = detail.packageItem();
        int bonus = detail.bonusType().getValue();
        PurchaseStatus[] statuses = PurchaseStatus.values();
        return new PackagePurchase(
                user == null ? null : new UserState(toUser(user.user), user.scene_status, user.is_trader),
                detail.getCurrencyScore(), detail.nextScore(),
                bonus < statuses.length ? statuses[bonus] : PurchaseStatus.NONE,
                detail.bonusValue(), detail.levelValue(),
                detail.getLevelIcon(), detail.getLevelWhiteIcon(), detail.getImDetailIcon(),
                decorations == null ? null : PackageMappers.toPackageItem(decorations), false);
    }

    /** One page of intimacy rows (the invitation list): the rows, and the paging state of the reply. */
    public static PackageBundle toPackageBundle(IntimacyResponse response) {
        List<PackagePurchase> rows = new ArrayList<>(response.getList().size());
        for (IntimacyDetail detail : response.getList()) {
            rows.add(toPurchase(detail));
        }
        return new PackageBundle(toTimer(response.getPage()), rows, rows.size());
    }

    public static BindInfo toBindInfo(UserRelationInfo info) {
        List<RelationConfigInfo> configs = new ArrayList<>(info.getRelationConfigList().size());
        for (UserRelation relation : info.getRelationConfigList()) {
            configs.add(new RelationConfigInfo(toRole(relation.getRelationType()), toGifts(relation.getGiftList()), relation.getRingIcon()));
        }
        return new BindInfo(toUser(info.getUserInfo()), toUser(info.getTargetUserInfo()), configs);
    }

    public static GiftRecordList toGiftRecordList(RelationListResponse response) {
        List<GiftRecord> records = new ArrayList<>(response.getRelationList().size());
        for (UserRelation2 relation : response.getRelationList()) {
            Gift2 ring = relation.getRingGift();
            records.add(new GiftRecord(relation.getId(), relation.getUid(), relation.getTargetUid(),
                    toRole(relation.getRelationType()), relation.getStatus(), relation.getBindAt(),
                    relation.getUnbindAt(), relation.getUnbindReason(), relation.getCreatedAt(),
                    toUser(relation.getUserInfo()), toUser(relation.getTargetUserInfo()), relation.getBindDays(),
                    ring == null ? null : toGift(ring)));
        }
        return new GiftRecordList(records, toTimer(response.getPage()));
    }

    /** The paging state of a reply: the offset to ask from next, and whether there is more. */
    private static RoomTimer toTimer(Page page) {
        if (page == null) {
            return null;
        }
        return new RoomTimer(page.getOffset(), page.getOffset(), 0L, page.getHas_more(), "");
    }

    private static UserRole toRole(UserRelationType type) {
        UserRole[] roles = UserRole.values();
        return type.getValue() < roles.length ? roles[type.getValue()] : UserRole.NONE;
    }

    private static UserInfo toUser(UserInfo3 user) {
        return user == null ? null : UserInfoConverter.toUserInfo(user);
    }

    private static List<Gift> toGifts(List<Gift2> gifts) {
        List<Gift> result = new ArrayList<>(gifts.size());
        for (Gift2 gift : gifts) {
            result.add(toGift(gift));
        }
        return result;
    }

    private static Gift toGift(Gift2 gift) {
        return new Gift(gift.getGift_id(), gift.getGift_name(), gift.getGift_icon(), gift.getGift_type(),
                gift.getDisplay_coins(), gift.getAmount());
    }
}
