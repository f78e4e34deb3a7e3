// Cloud functions of the travel-safety backend, as the app's SDK calls them (ParseController, CloudFunctionWorker).
// They work on the objects the app and the tests save.

// Whether the account already has a live session: the SDK then does not sign in again.
Parse.Cloud.define('isUserLoggedIn', async (req) => {
  const users = await new Parse.Query(Parse.User).equalTo('username', req.params.username).find({ useMasterKey: true });
  if (users.length === 0) return false;
  const sessions = await new Parse.Query(Parse.Session).equalTo('user', users[0]).count({ useMasterKey: true });
  return sessions > 0;
});

// Keeps the push token of the calling installation.
Parse.Cloud.define('setDeviceToken', async (req) => {
  if (!req.installationId) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'No installation');
  const installation = await new Parse.Query(Parse.Installation).equalTo('installationId', req.installationId).first({ useMasterKey: true });
  if (!installation) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Unknown installation');
  installation.set('deviceToken', req.params.deviceToken);
  installation.set('pushType', req.params.pushType);
  if (req.user) installation.set('user', req.user);
  return installation.save(null, { useMasterKey: true });
});

function requireUser(req) {
  if (!req.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user');
  return req.user;
}

// A country the user was detected in, kept as an event of the user.
Parse.Cloud.define('countryEvent', async (req) => {
  const user = requireUser(req);
  const event = new Parse.Object('CountryEvent');
  event.set('user', user);
  event.set('countryCode', req.params.countryCode);
  event.set('date', new Date(Number(req.params.date)));
  await event.save(null, { useMasterKey: true });
  user.set('lastCountry', req.params.countryCode);
  await user.save(null, { useMasterKey: true });
  return event.id;
});

// Entering (0) or leaving (1) one of the organisation's geofence areas.
Parse.Cloud.define('geofenceAreaEvent', async (req) => {
  const user = requireUser(req);
  const area = await new Parse.Query('GeofenceArea').get(req.params.geofenceAreaId, { useMasterKey: true });
  const event = new Parse.Object('GeofenceAreaEvent');
  event.set('user', user);
  event.set('geofenceArea', area);
  event.set('eventType', Number(req.params.eventType));
  event.set('date', new Date(Number(req.params.date)));
  await event.save(null, { useMasterKey: true });
  return event.id;
});

Parse.Cloud.define('setAppLang', async (req) => {
  const user = requireUser(req);
  if (req.params.userId !== user.id) throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Not this user');
  user.set('appLang', req.params.langCode);
  await user.save(null, { useMasterKey: true });
  return req.params.langCode;
});

// A user confirms (approve) or withdraws (cancel) a reported POI; the POI is returned for the app to pin.
async function poiAction(req, approve) {
  const user = requireUser(req);
  const poi = await new Parse.Query('PellefenPOI').get(req.params.objectId, { useMasterKey: true });
  const date = new Date(Number(req.params.date));
  if (approve) {
    poi.set('lastApprovedDate', date);
    poi.addUnique('approvedBy', user.id);
  } else {
    poi.set('isValid', false);
    poi.set('cancelledDate', date);
  }
  return poi.save(null, { useMasterKey: true });
}
Parse.Cloud.define('approvePOI', (req) => poiAction(req, true));
Parse.Cloud.define('cancelPOI', (req) => poiAction(req, false));
