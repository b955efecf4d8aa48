/*
 * Draws one relation request card with Jetpack Compose. BindRequestCard turns the item's
 * avatarUserType, a RoomType, into one of four RequestStatus values, and that value picks the
 * background and border from the current RelationTheme colors. The top row shows the avatar and
 * statusText, and the bottom row shows the description next to a trailing control chosen by status
 * and iconEnable. Clicks on the two action buttons, EmptyPlaceholder and NoteText, only call
 * onCommand with a RelationCommand, so the caller decides what each command does. StatusText,
 * EmptyPlaceholder and NoteText are fixed-size pill composables used in that trailing spot.
 */
package app.bindrequest

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import app.diagnostics.RankType
import image.NetworkImage
import app.live.audit2.LiveRoomController
import relation2.RelationCommand
import relation2.RelationDetails
import app.live.model3.RoomType
import app.relationtheme.RelationTheme
import app.chat.compose.ChatUtils
import com.normetra.app.live.R

/**
 * Styling comes from requestStatus, but the bottom control checks the raw status and iconEnable as
 * well. For example, UNBIND_REJECTED maps to Rejected and gets the rejected colors; with
 * iconEnable true the row ends in the nv6 StatusText, and with iconEnable false it has no control
 * and the description gets the whole row. Because onCommand defaults to a no-op, the buttons do
 * nothing unless the caller passes a handler.
 */
@androidx.compose.runtime.Composable
fun BindRequestCard(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    onCommand: (RelationCommand) -> Unit = {},
    item: RelationDetails,
) {
    // The context is read here during composition because LocalContext.current cannot be read
    // inside the non-composable clickable lambda below.
    val context = LocalContext.current
    // Colors come from whatever RelationTheme provider surrounds this card, so the card follows
    // that theme rather than fixed values.
    val colors = RelationTheme.current.colors

    //判断当前的按钮状态
    val status = item.avatarUserType
    // The when has no else, so a new RoomType fails to compile until it gets a branch
    // here. SYSTEM_UNBIND and NONE share the Expired colors, but the bottom row shows the expired
    // label only for BIND_EXPIRED and UNBIND_EXPIRED, so these two get expired styling and no
    // label.
    val requestStatus = when (status) {
        RoomType.BIND_REQUEST,
        RoomType.UNBIND_REQUEST,
            -> RequestStatus.Pending

        RoomType.BIND_APPROVED,
        RoomType.UNBIND_APPROVED,
            -> RequestStatus.Approved

        RoomType.BIND_REJECTED,
        RoomType.UNBIND_REJECTED,
            -> RequestStatus.Rejected

        RoomType.BIND_EXPIRED,
        RoomType.UNBIND_EXPIRED,
            -> RequestStatus.Expired
        RoomType.SYSTEM_UNBIND,
        RoomType.NONE
            -> RequestStatus.Expired
    }

    // The background and the border both come from the same requestStatus, so the fill and the
    // outline always belong to the same category.
    val containerColor = when (requestStatus) {
        RequestStatus.Pending -> colors.pendingBackground
        RequestStatus.Approved -> colors.approvedBackground
        RequestStatus.Rejected -> colors.rejectedBackground
        RequestStatus.Expired -> colors.expiredBackground
    }

    val accentColor =
        when (requestStatus) {
            RequestStatus.Pending -> colors.pendingBorder
            RequestStatus.Approved -> colors.approvedBorder
            RequestStatus.Rejected -> colors.rejectedBorder
            RequestStatus.Expired -> colors.expiredBorder
        }

    // The caller's modifier comes first in the chain. The padding is applied after background and
    // border, so the 16dp rounded fill and outline also cover the padded area, and both use the
    // same shape so their edges line up.
    Column(
        modifier =
            modifier
                .background(brush = containerColor, shape = RoundedCornerShape(16.dp))
                .border(width = 1.dp, color = accentColor, shape = RoundedCornerShape(16.dp))
                .padding(vertical = 12.dp),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 50dp corner radius on a 50dp box is at least half its size, so the clip gives a
            // circle. Because the clip comes before clickable, the touch area and ripple stay
            // inside the circle.
            NetworkImage(
                url = item.iconUrl,
                placeholder = R.mipmap.mcz,
                contentDescription = null,
                modifier =
                    Modifier.size(50.dp)
                        .clip(RoundedCornerShape(50.dp))
                        .clickable {
                            (context as? FragmentActivity)?.let {
                                // The profile opens only when the context is a FragmentActivity
                                // and giftList is non-null. Otherwise the tap does nothing.
                                item.giftList?.let { id ->
                                    LiveRoomController.LiveRoomHelper.startUserInfo(
                                        ChatUtils.get(LiveRoomController::class.java),
                                        it,
                                        id,
                                        RankType.RelationNotificationItem,
                                    )
                                }
                            }
                        },
                contentScale = ContentScale.Crop,
            )

            // The gap separates the avatar from statusText, which takes all the width left in the
            // row through weight(1f).
            Spacer(modifier = Modifier.width(12.dp))
            //信息卡 牌-----------------------------------------------
            Text(
                text = item.statusText,
                modifier = Modifier.weight(1f),
                color = colors.titleText,
                fontSize = 14.sp,
            )
        }

        // This sets the fixed vertical gap between the avatar row and the description row.
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The description takes the leftover width through weight, so the trailing control
            // always keeps its fixed width.
            Text(
                text = item.description,
                modifier = Modifier.weight(1f),
                color = colors.descriptionText,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
            )

            //底部判断 根据不同的状态 显示不同的 底部内容------------------------------------------
            if (item.iconEnable &&
                (status == RoomType.BIND_REQUEST || status == RoomType.UNBIND_REQUEST)
            ) {
                // This branch runs only for the two request states with iconEnable set. A request
                // with iconEnable false matches none of the later branches, because they test for
                // expired, Approved or Rejected, so it shows no control.
                Spacer(modifier = Modifier.width(8.dp))
                // This button sends SendRelation with nickname and avatarUserType. Its label is a
                // fixed resource inside EmptyPlaceholder, not a parameter.
                EmptyPlaceholder(
                    onClick = { onCommand(RelationCommand.SendRelation(item.nickname, item.avatarUserType)) },
                    backgroundColor = colors.primaryButtonBackground,
                    borderColor = colors.primaryButtonBorder,
                    textColor = colors.primaryButtonText,
                )
                // This spacer sits between the two action buttons.
                Spacer(modifier = Modifier.width(6.dp))
                // The item's ringIconUrl is handed over as an image model. This button sends
                // SetRelation with relationType, while the one before it sends SendRelation.
                NoteText(
                    text = item.ringIconUrl,
                    onClick = { onCommand(RelationCommand.SetRelation(item.nickname, item.avatarUserType, item.relationType)) },
                    color = colors.secondaryButtonBackground,
                    textColor = colors.secondaryButtonText,
                )
            } else if (status == RoomType.BIND_EXPIRED ||
                status == RoomType.UNBIND_EXPIRED
            ) {
                // This branch does not check iconEnable, so either expired status shows the sb3
                // label whatever iconEnable is.
                StatusText(
                    text = stringResource(R.string.sb3),
                    backgroundColor = colors.statusBackground,
                    textColor = colors.statusText,
                )
            } else if (requestStatus == RequestStatus.Approved && item.iconEnable) {
                // This branch tests requestStatus, so it covers both BIND_APPROVED and
                // UNBIND_APPROVED, but only when iconEnable is true.
                StatusText(
                    text = stringResource(R.string.nyz),
                    backgroundColor = colors.statusBackground,
                    textColor = colors.statusText,
                )
            } else if (requestStatus == RequestStatus.Rejected && item.iconEnable) {
                // Like the approved branch, this covers both rejected states and needs iconEnable.
                StatusText(
                    text = stringResource(R.string.nv6),
                    backgroundColor = colors.statusBackground,
                    textColor = colors.statusText,
                )
            }
        }
    }
}

/**
 * The pill is 188dp wide with 48dp corners, and its height follows the text plus 8dp of vertical
 * padding. The background is drawn before the padding, so the fill covers that padding.
 */
@androidx.compose.runtime.Composable
fun StatusText(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
) {
    Box(
        modifier =
        modifier
            .width(188.dp)
            .background(backgroundColor, RoundedCornerShape(48.dp))
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
        )
    }
}

/**
 * The button is a fixed 88 by 32dp bordered pill that is clickable across its whole box. The label
 * always comes from the nv7 resource, so every instance shows the same text.
 */
@androidx.compose.runtime.Composable
fun EmptyPlaceholder(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    onClick: () -> Unit,
    backgroundColor: Color,
    borderColor: Color,
    textColor: Color,
) {
    // A single shape is used for background and border so their rounded edges match.
    val shape = RoundedCornerShape(24.dp)
    Box(
        modifier =
        modifier
            .width(88.dp).height(32.dp)
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.nv7),
            color = textColor,
            fontSize = 14.sp,
        )
    }
}

/**
 * The width depends on text. When text is null or empty, the button is 88dp like EmptyPlaceholder
 * and shows only the label. Otherwise it is 104dp, and the label gets a 6dp start padding, then a
 * 2dp gap, then a 29 by 24dp image loaded from text.
 */
@androidx.compose.runtime.Composable
fun NoteText(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    text: String?,
    onClick: () -> Unit,
    color: Color,
    textColor: Color,
) {
    // spacedBy with CenterHorizontally centers the label and the optional image as one group and
    // puts 2dp between them.
    Row(
        modifier =
        modifier
            .width(if (text.isNullOrEmpty()) 88.dp else 104.dp)
            .height(32.dp)
            .background(color, RoundedCornerShape(24.dp))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.nyw),
            modifier = Modifier.padding(
                start = if (text.isNullOrEmpty()) 0.dp else 6.dp
            ),
            color = textColor,
            fontSize = 14.sp,
        )
        // This check matches the width and padding checks above, so all three must change together
        // or the image will be cramped or the button padded with no image.
        if (!text.isNullOrEmpty()) {
            // The isNullOrEmpty contract smart-casts text to a non-null String inside this branch,
            // so it can be passed as the url.
            NetworkImage(
                url = text,
                placeholder = null,
                contentDescription = null,
                modifier = Modifier
                    .size(width = 29.dp, height = 24.dp),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
