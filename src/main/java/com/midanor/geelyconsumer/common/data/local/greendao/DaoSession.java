/*
 * Builds one session's DAO from the master's config map. It clones the UaaDataDao config, gives
 * the copy an identity scope of the requested type, and registers the DAO for UaaData.
 */
package com.midanor.geelyconsumer.common.data.local.greendao;

import com.midanor.geelyconsumer.common.data.local.entity.UaaData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The app's greenDAO session: one table, the key/value cache.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig uaaDataDaoConfig;

    private final UaaDataDao uaaDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from that of any other session built
        // from the same map.
        uaaDataDaoConfig = daoConfigMap.get(UaaDataDao.class).clone();
        uaaDataDaoConfig.initIdentityScope(type);

        uaaDataDao = new UaaDataDao(uaaDataDaoConfig, this);

        registerDao(UaaData.class, uaaDataDao);
    }

    /**
     * Empties only the identity cache; rows in the table are not touched.
     */
    public void clear() {
        uaaDataDaoConfig.clearIdentityScope();
    }

    public UaaDataDao getUaaDataDao() {
        return uaaDataDao;
    }
}
