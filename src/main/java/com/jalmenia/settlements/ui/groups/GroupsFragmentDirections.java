/*
 * Builds the navigation requests that leave the groups screen, each pairing a graph action id with
 * a Bundle that NavController.navigate reads through getActionId and getArguments. Two actions are
 * local: viewGroupSettlements requires a group id and may add a sync id, and
 * actionGroupsFragmentSelf re-enters this screen with an optional pvUserId. Every other factory
 * passes straight through to MainGraphDirections, so callers need only this class. Both local
 * action types keep their arguments in a HashMap and copy only keys that were set into the Bundle,
 * so absent values stay distinct from set ones.
 */
package com.jalmenia.settlements.ui.groups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

import java.util.HashMap;

public class GroupsFragmentDirections {
  private GroupsFragmentDirections() {
  }

  /**
   * The group id is mandatory here and goes through the constructor, whereas the sync id can only
   * be added afterwards with setGroupSyncId.
   */
  @NonNull
  public static ViewGroupSettlements viewGroupSettlements(long groupId) {
    return new ViewGroupSettlements(groupId);
  }

  @NonNull
  public static NavDirections addGroup() {
    // This action carries no arguments, so the plain ActionOnlyNavDirections is enough.
    return new ActionOnlyNavDirections(R.id.addGroup);
  }

  @NonNull
  public static ActionGroupsFragmentSelf actionGroupsFragmentSelf() {
    return new ActionGroupsFragmentSelf();
  }

  /**
   * The remaining methods return the graph-wide actions unchanged, so this screen can trigger them
   * through the same class.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String syncId) {
    return MainGraphDirections.syncPVUser(syncId);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency currency) {
    return MainGraphDirections.pickCurrency(currency);
  }

  @NonNull
  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  @NonNull
  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

  @NonNull
  public static NavDirections moveToMySettlements() {
    return MainGraphDirections.moveToMySettlements();
  }

  @NonNull
  public static MainGraphDirections.ViewPTransaction viewPTransaction() {
    return MainGraphDirections.viewPTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewGTransaction viewGTransaction() {
    return MainGraphDirections.viewGTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
    return MainGraphDirections.viewGroup(groupId);
  }

  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List infoList) {
    return MainGraphDirections.viewInfoList(infoList);
  }

  @NonNull
  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  @NonNull
  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  @NonNull
  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }

  /**
   * Navigates from the groups screen back to itself. Without a setPvUserId call the Bundle lacks
   * the key, and GroupsFragmentArgs.fromBundle then reads -1.
   */
  public static class ActionGroupsFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGroupsFragmentSelf() {
    }

    @NonNull
    public ActionGroupsFragmentSelf setPvUserId(long pvUserId) {
      this.arguments.put("pvUserId", pvUserId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pvUserId")) {
        long pvUserId = (long) arguments.get("pvUserId");
        __result.putLong("pvUserId", pvUserId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_groupsFragment_self;
    }

    @SuppressWarnings("unchecked")
    public long getPvUserId() {
      return (long) arguments.get("pvUserId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGroupsFragmentSelf that = (ActionGroupsFragmentSelf) object;
      if (arguments.containsKey("pvUserId") != that.arguments.containsKey("pvUserId")) {
        return false;
      }
      if (arguments.containsKey("pvUserId") && getPvUserId() != that.getPvUserId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("pvUserId") ? (int) (getPvUserId() ^ (getPvUserId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset pvUserId prints as null here rather than -1, since the -1 default is applied only
      // in fromBundle.
      return "ActionGroupsFragmentSelf(actionId=" + getActionId() + "){"
          + "pvUserId=" + arguments.get("pvUserId")
          + "}";
    }
  }

  public static class ViewGroupSettlements implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewGroupSettlements(long groupId) {
        // Storing groupId here means every instance holds the key, which is why equals, hashCode
        // and toString read getGroupId without checking containsKey.
        this.arguments.put("groupId", groupId);
    }

    @NonNull
    public ViewGroupSettlements setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ViewGroupSettlements setGroupSyncId(@Nullable String groupSyncId) {
      // A null argument still creates the key. getArguments then writes an explicit null string,
      // and equals treats that as different from never calling this setter.
      this.arguments.put("groupSyncId", groupSyncId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      // Only keys that were set reach the Bundle, so groupSyncId is left out entirely unless
      // setGroupSyncId was called.
      if (arguments.containsKey("groupSyncId")) {
        String groupSyncId = (String) arguments.get("groupSyncId");
        __result.putString("groupSyncId", groupSyncId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.viewGroupSettlements;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGroupSyncId() {
      return (String) arguments.get("groupSyncId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewGroupSettlements that = (ViewGroupSettlements) object;
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
        return false;
      }
      if (arguments.containsKey("groupSyncId") != that.arguments.containsKey("groupSyncId")) {
        return false;
      }
      // The comparison is null-safe: two null sync ids match, and a null value never has equals
      // called on it.
      if (getGroupSyncId() != null ? !getGroupSyncId().equals(that.getGroupSyncId()) : that.getGroupSyncId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
      // A null sync id contributes 0. For groupId 5 and no sync id, the first two steps give
      // 31*(31+5)+0 = 1116, before the action id is mixed in.
      result = 31 * result + (getGroupSyncId() != null ? getGroupSyncId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewGroupSettlements(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + ", groupSyncId=" + getGroupSyncId()
          + "}";
    }
  }
}
