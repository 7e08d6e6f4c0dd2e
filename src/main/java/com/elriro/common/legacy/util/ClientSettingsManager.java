package com.elriro.common.legacy.util;

import com.elriro.component.device.data.preferences.DevicePreferences;
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange;

import javax.inject.Inject;

/**
 * The older, synchronous view of the session for the MVP screens: the stored client id, whether a
 * user is signed in, and sign-out.
 */
public class ClientSettingsManager {
    private final DevicePreferences devicePreferences;
    private final UserSettingsRepository userSettingsRepository;
    private final UserSettingsRepositoryChange userSettingsRepositoryChange;

    @Inject
    public ClientSettingsManager(DevicePreferences devicePreferences,
                                 UserSettingsRepository userSettingsRepository,
                                 UserSettingsRepositoryChange userSettingsRepositoryChange) {
        this.devicePreferences = devicePreferences;
        this.userSettingsRepository = userSettingsRepository;
        this.userSettingsRepositoryChange = userSettingsRepositoryChange;
    }

    /** The client id the device was registered with, or "" before registration. */
    public String getClientId() {
        String clientId = devicePreferences.getClientId();
        return clientId == null ? "" : clientId;
    }

    public boolean isAuthorized() {
        return userSettingsRepository.isAuthorized();
    }

    public boolean isVideoUploadSupported() {
        return devicePreferences.isVideoUploadSupport();
    }

    /** Signs the user out on this device: tokens and profile are dropped. */
    public void clearSession() {
        userSettingsRepositoryChange.logout();
    }
}
