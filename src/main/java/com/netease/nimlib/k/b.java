/*
 * Static entry points that send SDK state changes to observers by key. Each method builds a string
 * key from a group prefix plus a decoded suffix, then passes the key and a payload to a_2.a. Team
 * keys start from the shared a_3 prefix, super-team keys from ErrorCodes.supTID(sessionId), and
 * the rest from literal group names. Several single-item overloads wrap their argument in a
 * one-element list and reach a list method, so a key gets the same kind of payload from both
 * paths. Some methods drop null or empty input, while others pass it through unchecked.
 */
package com.netease.nimlib.k;

import app.live.dispatch.ErrorCodes;

import app.collections.ConverterSet;

import app.collections.DrawEntry;

import graphics.EglContext;

import com.netease.nimlib.biz.f_2;
import com.netease.nimlib.log.b_2;
import com.netease.nimlib.log.facade.a;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.RoamMsgHasMoreOption;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.nos.model.NosTransferInfo;
import com.netease.nimlib.sdk.nos.model.NosTransferProgress;
import com.netease.nimlib.sdk.passthrough.model.PassthroughNotifyData;
import com.netease.nimlib.sdk.robot.model.RobotChangedNotify;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.aa;
import com.netease.nimlib.session.o;
import com.netease.nimlib.session.r;
import com.netease.nimlib.session.s;
import com.netease.nimlib.superteam.SuperTeamDBHelper;
import com.netease.nimlib.team.TeamDBHelper;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务Observer调用点，这里的方法用于通知各个服务Observer的消息
 */

public class b {

    /**
     * Shared key prefix for ordinary team events. j, k, l, a(team.d) and b(team.d) each append
     * their own suffix to it, while the super-team methods start from ErrorCodes.supTID(sessionId)
     * instead.
     */
    public static final String a_3 = "TeamServiceObserver";



    /**
     * The status is passed on under an AuthServiceObserver-prefixed key with no null check, so a
     * null status is still dispatched.
     */
    public static void a(StatusCode status) {
        String key = "AuthServiceObserver".concat(AppUtils.unscramble("/rltoeesOaeSvunitsnb"));
        a_2.a(key, status);
    }

    /**
     * One super-team member is sent as-is, not wrapped in a list. A null member returns before any
     * key is built. The suffix is the same one b(team.d) appends to a_3, so the two keys differ
     * only in their prefix.
     */
    public static void b(com.netease.nimlib.superteam.b member, String sessionId) {
        if (member == null) {
            return;
        }

        String key = ErrorCodes.supTID(sessionId).append(AppUtils.unscramble("/raosevveemTboeRem")).toString();

        a_2.a(key,member);
    }

    /**
     * The receipt list is forwarded with no null or empty check, so an empty list still reaches
     * a_2.a. Compare j, k and l, which drop empty input.
     */
    public static void c(List<MessageReceipt> receipts) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rsRpescbeeveseMotegia"));
        a_2.a(key,receipts);
    }

    /**
     * Team receipts go under a different MsgServiceObserve suffix from c, so anything registered
     * on c's key does not receive them.
     */
    public static void d(List<TeamMessageReceipt> receipts) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rasetvMepeseeaomiescRbegT"));
        a_2.a(key,receipts);
    }

    /**
     * No b_2.a() gate here, unlike k, so the text for a.d, including the result of p.f.a with ",
     * ", "[", "]" and a DrawEntry(7), is built on every call. a(r) funnels single items into this
     * same path.
     */
    public static void e(List<r> messages) {

        a.d(
                AppUtils.unscramble("NiotiiecefnttoaCrn"), AppUtils.unscramble("nyeotticnloets c,n ri fttc a")
                        + com.netease.nimlib.p.f.a(messages, AppUtils.unscramble(", "), AppUtils.unscramble("["), AppUtils.unscramble("]"), new DrawEntry(7)));
        
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rcotvnaetoecestnbRCe"));
        a_2.a(key,messages);
    }

    /**
     * Accepts a list of any IMMessage subtype. There is no null check, so null is dispatched as
     * the payload.
     */
    public static void f(List<? extends IMMessage> messages) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rlsfhvteceMaegoetesBlbeSD"));
        a_2.a(key,messages);
    }

    /**
     * Like c and f, this method and the next two forward their list even when it is null or empty.
     */
    public static void g(List<SessionMsgDeleteOption> options) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rlenogeesssveHMesrsistySbtioeoD"));
        a_2.a(key,options);
    }

    public static void h(List<RoamMsgHasMoreOption> options) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/raHremsboMvgsaRoeesoM"));
        a_2.a(key,options);
    }

    public static void i(List<StickTopSessionInfo> infos) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rncSoecTssSpoyevkboSnieist"));
        a_2.a(key,infos);
    }

    /**
     * A null or empty team list returns without dispatch, so this key never carries an empty list
     * from here. a(team.d) uses the same suffix with a one-element list.
     */
    public static void j(List<com.netease.nimlib.team.d> teams) {
        if (teams == null || teams.isEmpty()) {
            return;
        }

        String key = a_3 + AppUtils.unscramble("/raasetvpedTboeUem");

        a_2.a(key,teams);
    }

    public static void k(List<com.netease.nimlib.team.g> teams) {
        if (teams == null || teams.isEmpty()) {
            return;
        }

        // The list text for a.c is built only when b_2.a() returns true, so a false result skips
        // walking the list. The dispatch below runs either way.
        if (b_2.a()) {
            a.c(
                    AppUtils.unscramble("NiotiiecefnttoaCrn"), AppUtils.unscramble("nymbp,f rtimuoad et e etmae")
                            + com.netease.nimlib.p.f.a(teams, AppUtils.unscramble(", "), AppUtils.unscramble("["), AppUtils.unscramble("]"), new ConverterSet(7)));
        }

        // a(team.g) wraps one member and calls k, so single and batch updates share this key.
        // b(list, sessionId) uses the same suffix under the super-team prefix.
        String key = a_3 + AppUtils.unscramble("/rmpoereMdeUvtebaseb");
        a_2.a(key,teams);
    }

    /**
     * Reached from a(tid, memberId) after a database lookup. The suffix matches c(members,
     * sessionId), which covers super teams.
     */
    public static void l(List<com.netease.nimlib.team.g> teams) {
        if (teams == null || teams.isEmpty()) {
            return;
        }

        String key = a_3 + AppUtils.unscramble("/rmeoereMmeRvveboseb");

        a_2.a(key,teams);
    }

    /**
     * The user list is passed as given, with no null or empty filtering.
     */
    public static void m(List<com.netease.nimlib.user.b> users) {
        String key = "UserServiceObserve".concat(AppUtils.unscramble("/reoterpbsdvfsUUoeenaI"));

        a_2.a(key,users);
    }

    /**
     * Fixed b_2.I calls bracket each stage. On null or empty input, a second b_2.I call is made
     * and the method returns without dispatch. Dispatch happens only after every message has gone
     * through b_2.a.
     */
    public static void n(List<IMMessageImpl> messages) {
        b_2.I(AppUtils.unscramble("***teeaddr*****oceMet****fve ****Rsi***ygt**ei**is*ia*o*fn** s M"));
        if (messages == null || messages.isEmpty()) {
            b_2.I(AppUtils.unscramble("***teeadds yu*****nRMeiser ****yeomse*** eg mr**ovfen**iet**sa**sp*c *e*gf**iitM"));
            return;
        }
        b_2.I(AppUtils.unscramble("***sRvsMie***** viad  ****eMsd****esfn**eee**bgg*oe**e*rb*ie**ci*o"));
        for (IMMessageImpl msg : messages) {
            b_2.a(msg);
        }
        b_2.I(AppUtils.unscramble("***sRvsMin*****beMefd****rige****esi***va **co**ed*ee*s*do** e e"));
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rcMgddvisooReMbeeevieseiasfees"));
        a_2.a(key,messages);
        b_2.I(AppUtils.unscramble("***teeadd *****fisie****oegi****Rse***cMd* M *ne**o*v*e**n*yfi"));
    }

    /**
     * Public wrapper around the private c(r). A null message throws NullPointerException, because
     * c dereferences it.
     */
    public static String y(r message) {
        return c(message);
    }

    /**
     * The f_2 state list is forwarded with no null check.
     */
    public static void a(List<f_2> states) {
        String key = "AuthServiceObserver".concat(AppUtils.unscramble("/rhioeCsOeelvtrenstb"));

        a_2.a(key,states);
    }

    /**
     * Both message and message.d() must be non-null, or this throws NullPointerException.
     */
    private static String c(r message) {
        return message.d().toString();
    }

    /**
     * The boolean itself is the payload, under the SdkLifecycleObserver prefix.
     */
    public static void d(boolean destroyed) {
        String key = "SdkLifecycleObserver".concat(AppUtils.unscramble("/ricnmelensCtteotRbPievseMooIslerpuas"));
        a_2.a(key,destroyed);
    }

    /**
     * The status is concatenated into the a.d text, so a null status appears there as "null" and
     * is still dispatched.
     */
    public static void a(LoginSyncStatus status) {
        a.d(AppUtils.unscramble("NiotiiecefnttoaCrn"), AppUtils.unscramble("nynDt LyasoctfaoSuniaStitg")+status);
        String key = "AuthServiceObserver".concat(AppUtils.unscramble("/rgnaueiDasntooSvcbaLsteytS"));
        a_2.a(key,status);
    }

    /**
     * Type o has three dispatchers, a, b and c, each with its own suffix. Which overload is called
     * alone decides the key; the same holds for aa.
     */
    public static void c(o action) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rmsoeenRgeMvivoPseb"));
        a_2.a(key,action);
    }

    public static void c(aa task) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rdtosbUSpoveSoaTsiitnkpecsee"));
        a_2.a(key,task);
    }

    public static void a(boolean login) {
        String key = "AuthServiceObserver".concat(AppUtils.unscramble("/rgnmemeleiTmoRoLcblueesevapbyeorsCStsnetM"));
        a_2.a(key,login);
    }

    /**
     * A null or empty list is dropped. a(tid, memberId, sessionId) reaches this after a super-team
     * lookup.
     */
    public static void c(List<com.netease.nimlib.superteam.c_2> members, String sessionId) {
        if (members == null || members.isEmpty()) {
            return;
        }

        String key = ErrorCodes.supTID(sessionId).append(AppUtils.unscramble("/rmeoereMmeRvveboseb")).toString();

        a_2.a(key,members);
    }

    /**
     * The boolean is the payload, under another AuthServiceObserver suffix than a(boolean).
     */
    public static void b(boolean sync) {
        String key = "AuthServiceObserver".concat(AppUtils.unscramble("/rgnememeleiSebpebouMCRsSTsseprunetyovmLearloct"));

        a_2.a(key,sync);
    }

    /**
     * null is dispatched as the payload, so the key alone carries the event.
     */
    public static void a() {
        a.d(AppUtils.unscramble("NiotiiecefnttoaCrn"), AppUtils.unscramble("nyRoadDyafitate"));
        String key = "AuthServiceObserver".concat(AppUtils.unscramble("/rtdeaoDyasaebeRv"));
        a_2.a(key,null);
    }

    /**
     * session.j.h runs on the list first. Each message then goes through b_2.a and
     * report.g.a().a(msg, 200) before the whole list is dispatched. There is no null guard, so the
     * loop throws on a null list if j.h returns normally.
     */
    public static void b(List<IMMessageImpl> messages) {
        com.netease.nimlib.session.j.h(messages);
        b_2.I(AppUtils.unscramble("***sRvsb *****rese****oeeg***bie***eg**ea**e** *M*ncvi* *"));
        for (IMMessageImpl msg : messages) {
            b_2.a(msg);
            com.netease.nimlib.report.g.a().a(msg, 200);
        }
        b_2.I(AppUtils.unscramble("***sRvse*****oeeg ****vM ***bee***cn**ed*ea*i*r*s *e***"));
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rcMgeesbesveseRoeevai"));
        a_2.a(key,messages);
    }

    /**
     * Uses the SystemMessageObserver prefix, which a(int) also uses with another suffix.
     */
    public static void a(SystemMessage message) {
        String key = "SystemMessageObserver".concat(AppUtils.unscramble("/rcSmbReMeievyovsteesges"));
        a_2.a(key,message);
    }

    /**
     * A null notification only changes the a.d text to a fixed string instead of the String.format
     * call. The null is still dispatched.
     */
    public static void a(CustomNotification notification) {
        a.d(AppUtils.unscramble("NiotiiecefnttoaCrn"), notification == null ? AppUtils.unscramble("nytsniofyoii cotetcimn autftop m"):String.format(AppUtils.unscramble("nytocnmtstunafs%iof  %cir fto]mosio [is t%o "), notification.getFromAccount(),
                notification.getSessionType(), notification.getSessionId()));
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rsocnvofoeNtetotimsaibuiC"));
        a_2.a(key,notification);
    }

    /**
     * The boolean result is the payload, under the SettingsServiceObserver prefix.
     */
    public static void c(boolean succeeded) {
        String key = "SettingsServiceObserver".concat(AppUtils.unscramble("/rlrhiisutoobtugoiCfMnePysetNvofp"));
        a_2.a(key,succeeded);
    }

    public static void a(BroadcastMessage msg) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rossbBaaedsvtocsearMeeg"));
        a_2.a(key,msg);
    }

    /**
     * b_2.a on the single message sits between two b_2.I calls, then the message is dispatched. A
     * null message is not filtered here.
     */
    public static void a(IMMessageImpl message) {
        b_2.I(AppUtils.unscramble("***sMab *****rS **** eun***vs***sg**g**e**e*ib**ot*t"));
        b_2.a(message);
        b_2.I(AppUtils.unscramble("***sMae*****oetd****rt ***vs***g** u** *s*S****enb"));
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rgueSoMssstabetv"));
        a_2.a(key,message);
    }

    /**
     * message.d() is read only when message is non-null, so a null message still produces the a.d
     * text and is dispatched as null.
     */
    public static void b(r message) {
        a.d(AppUtils.unscramble("NiotiiecefnttoaCrn"), String.format(AppUtils.unscramble("nyeote icnddtnatot %eeftscr,e cl "), message == null ? null : message.d()));
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rcottseneoRtevCeeDeltebncda"));
        a_2.a(key,message);
    }

    /**
     * Single-message dispatch with a different suffix from a(IMMessageImpl), so the two reach
     * separate observers.
     */
    public static void b(IMMessageImpl message) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rlsfvteeeoelesSgbDMe"));
        a_2.a(key,message);
    }

    /**
     * A new AttachmentProgress is made on every call. progress and total are not range-checked, so
     * progress above total, or a zero total, passes through unchanged.
     */
    public static void a(String uuid, long progress, long total) {
        AttachmentProgress attachmentProgress = new AttachmentProgress(uuid, progress, total);
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rteosvcPsemrenoaehsgrbttA"));
        a_2.a(key,attachmentProgress);
    }

    public static void b(HandleQuickCommentOption quickComment) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rmuotvvkneQmeiooeesmCbecR"));
        a_2.a(key,quickComment);
    }

    public static void b(o policyOption) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rdsoeenUgeMvitaPspb"));
        a_2.a(key,policyOption);
    }

    /**
     * A null message returns early. Otherwise the list from p.f.a(message) goes through e, so
     * single and batch changes share e's key and its a.d text.
     */
    public static void a(r message) {
        if (message == null) {
            return;
        }

        List<r> messages = com.netease.nimlib.p.f.a(message);
        e(messages);
    }

    public static void b(aa task) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rmtosbRSpoveSooTsiivnkeecsee"));
        a_2.a(key,task);
    }

    /**
     * A single team object is sent without a list wrapper. The suffix matches b(superteam.b,
     * sessionId) under the team prefix.
     */
    public static void b(com.netease.nimlib.team.d tinfo) {
        if (tinfo == null) {
            return;
        }

        String key = a_3 + AppUtils.unscramble("/raosevveemTboeRem");

        a_2.a(key,tinfo);
    }

    /**
     * The count is passed straight through; zero or negative values are not filtered.
     */
    public static void a(int unread) {
        String key = "SystemMessageObserver".concat(AppUtils.unscramble("/rrohoedCbnneeavtUguCneas"));

        a_2.a(key,unread);
    }

    /**
     * Same b_2.a() gating as k, with EglContext(5) as the last argument to p.f.a.
     */
    public static void b(List<com.netease.nimlib.superteam.c_2> members, String sessionId) {
        if (members == null || members.isEmpty()) {
            return;
        }

        if (b_2.a()) {
            a.c(
                    AppUtils.unscramble("NiotiiecefnttoaCrn"), AppUtils.unscramble("nyeamueipmeatrmpo b,urf  estd e t")
                            + com.netease.nimlib.p.f.a(members, AppUtils.unscramble(", "), AppUtils.unscramble("["), AppUtils.unscramble("]"), new EglContext(5)));
        }

        String key = ErrorCodes.supTID(sessionId).append(AppUtils.unscramble("/rmpoereMdeUvtebaseb")).toString();
        a_2.a(key,members);
    }

    public static void a(RevokeMsgNotification msg) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rveevkaeeoegosssbRMe"));

        a_2.a(key,msg);
    }

    public static void a(s status) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rdyispSneMoasUoevetsbe"));

        a_2.a(key,status);
    }

    public static void a(HandleQuickCommentOption quickComment) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rdkesdCtecoQmAniveumbo"));

        a_2.a(key,quickComment);
    }

    public static void a(o policyOption) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rdieMoAndsPgbesv"));
        a_2.a(key,policyOption);
    }

    public static void a(aa task) {
        String key = "MsgServiceObserve".concat(AppUtils.unscramble("/rdkenvtpoecseToSiissSbdoA"));

        a_2.a(key,task);
    }

    /**
     * The team is wrapped in a list of capacity 1 and dispatched under j's key directly instead of
     * calling j. For a non-null team the result is the same as calling j.
     */
    public static void a(com.netease.nimlib.team.d team) {
        if (team == null) {
            return;
        }

        List<com.netease.nimlib.team.d> teams = new ArrayList<>(1);
        teams.add(team);
        String key = a_3 + AppUtils.unscramble("/raasetvpedTboeUem");

        a_2.a(key,teams);
    }

    /**
     * A new NosTransferProgress is built per call, with no range checks on progress or sum.
     */
    public static void b(String url, long progress, long sum) {
        NosTransferProgress nosTransferProgress = new NosTransferProgress(url, progress, sum);
        String key = "NosServiceObserve".concat(AppUtils.unscramble("/rssrseTersrPooovfbrNseenga"));
        a_2.a(key,nosTransferProgress);
    }

    /**
     * A null member is skipped. Otherwise the call delegates to a(List, sessionId), which repeats
     * the null and empty check.
     */
    public static void a(com.netease.nimlib.superteam.b member, String sessionId) {
        if (member == null) {
            return;
        }

        List<com.netease.nimlib.superteam.b> members = new ArrayList<>(1);
        members.add(member);
        a(members, sessionId);
    }

    /**
     * The key is supTID(sessionId) plus j's suffix. sessionId goes to supTID with no check here.
     */
    public static void a(List<com.netease.nimlib.superteam.b> members, String sessionId) {
        if (members == null || members.isEmpty()) {
            return;
        }

        String key = ErrorCodes.supTID(sessionId).append(AppUtils.unscramble("/raasetvpedTboeUem")).toString();

        a_2.a(key,members);
    }

    /**
     * Delegates to k, so k's b_2.a() text gate applies to single updates too.
     */
    public static void a(com.netease.nimlib.team.g member) {
        if (member == null) {
            return;
        }

        ArrayList<com.netease.nimlib.team.g> teams = new ArrayList<>(1);
        teams.add(member);
        k(teams);
    }

    /**
     * Wraps one super-team member and delegates to b(list, sessionId), which keeps that method's
     * gate and key.
     */
    public static void a(com.netease.nimlib.superteam.c_2 member, String sessionId) {
        if (member == null) {
            return;
        }

        ArrayList<com.netease.nimlib.superteam.c_2> teams = new ArrayList<>(1);
        teams.add(member);
        b(teams, sessionId);
    }

    /**
     * Looks up the member through TeamDBHelper by tid and memberId. If no member is found, nothing
     * is dispatched; a found member goes through l.
     */
    public static void a(String tid, String memberId) {
        com.netease.nimlib.team.g teamMember = TeamDBHelper.queryTeamMember(tid, memberId);
        if (teamMember == null) {
            return;
        }

        ArrayList<com.netease.nimlib.team.g> teams = new ArrayList<>(1);
        teams.add(teamMember);
        l(teams);
    }

    /**
     * sessionId only shapes the key prefix in c; the lookup itself uses only tid and memberId.
     */
    public static void a(String tid, String memberId, String sessionId) {
        com.netease.nimlib.superteam.c_2 member = SuperTeamDBHelper.queryTeamMember(tid, memberId);
        if (member == null) {
            return;
        }

        ArrayList<com.netease.nimlib.superteam.c_2> members = new ArrayList<>(1);
        members.add(member);
        c(members, sessionId);
    }

    /**----------------------------friend相关-----------------------------------**/

    public static void a(FriendChangedNotify friendChangedNotify) {
        // Friend events share the FriendServiceObserve prefix, and each type gets its own suffix.
        String key = "FriendServiceObserve".concat(AppUtils.unscramble("/rihdfeentsneorNvabgFyieCod"));

        a_2.a(key,friendChangedNotify);
    }

    /**
     * Blacklist changes take a separate FriendServiceObserve suffix from friend and mute changes.
     */
    public static void a(BlackListChangedNotify blackListChangedNotify) {
        String key = "FriendServiceObserve".concat(AppUtils.unscramble("/rasnooeLatschivtNBgbCedikeylf"));

        a_2.a(key,blackListChangedNotify);
    }

    public static void a(MuteListChangedNotify muteListChangedNotify) {
        String key = "FriendServiceObserve".concat(AppUtils.unscramble("/rttgtbMsefvidoensCiLyauehoeN"));

        a_2.a(key,muteListChangedNotify);
    }

    /**---------------------Nos相关--------------------**/
    public static void a(NosTransferInfo nosTransferInfo) {
        // The transfer info is dispatched as given, under a NosServiceObserve suffix different
        // from b(url, progress, sum).
        String key = "NosServiceObserve".concat(AppUtils.unscramble("/rsstoeaSboesTavrNufnters"));
        a_2.a(key,nosTransferInfo);

    }

    /**---------------------Event相关--------------------**/
    public static void a(final ArrayList<Event> events) {
        // A null or empty list produces one a.d call and returns without dispatch. Otherwise a.d
        // gets the size, then a.c runs once per event with com.netease.nimlib.h.a.a(event), before
        // the list is dispatched.
        if (events == null || events.isEmpty()) {
            a.d(AppUtils.unscramble("NiotiiecefnttoaCrn"), AppUtils.unscramble("nytv mteeitE sossiep,ytnvnef "));
            return;
        }
        a.d(AppUtils.unscramble("NiotiiecefnttoaCrn"), AppUtils.unscramble("nytv  ineioeneEe=ssvz ft,s t") + events.size());
        for (Event event : events) {
            a.c(
                    AppUtils.unscramble("NiotiiecefnttoaCrn"), AppUtils.unscramble("nyte E  feon=sitntevv") + com.netease.nimlib.h.a.a(event));
        }
        String key = "EventSubscribeServiceObserver".concat(AppUtils.unscramble("/reaoeCdEnehvetngsvb"));

        a_2.a(key,events);
    }

    /**
     * The notify object is forwarded with no null check.
     */
    public static void a(RobotChangedNotify notify) {
        String key = "RobotServiceObserve".concat(AppUtils.unscramble("/rbaNyvtefehtenooiCsodbogR"));
        a_2.a(key,notify);
    }

    /**
     * passthrough系列
     */
    public static void a(PassthroughNotifyData data) {
        String key = "PassthroughServiceObserve".concat(AppUtils.unscramble("/rsoooehNbagystvhPfuriets"));

        a_2.a(key,data);
    }

    /**
     * The error is concatenated into the a.d text, where null shows as "null", and then dispatched
     * under the SystemStateObserver prefix.
     */
    public static void a(Exception error) {
        a.d(AppUtils.unscramble("NiotiiecefnttoaCrn"), AppUtils.unscramble("nyFet=fucnilpokiDxtes  i,ol") + error);
        // 通知上层异常Observer
        String key = "SystemStateObserver".concat(AppUtils.unscramble("/rslvFskeliDubeo"));
        a_2.a(key,error);
    }
}
