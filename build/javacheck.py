# Java-side errors of a trial build, before Kotlin passes: javac over the trial's Java files, without the
# Kotlin classes; errors that name a Kotlin-declared class or package are dropped (they resolve once Kotlin
# compiles), the rest printed for the files of FILELIST (paths under src/main/java), one line an error.
# usage: python3 build/javacheck.py TARGETDIR TRIALLIST FILELIST   (from the project's root, after a trial build
# of TRIALLIST into TARGETDIR; FILELIST: the files whose errors to print)
import re,os,sys,subprocess
T,trial,mine=sys.argv[1],sys.argv[2],sys.argv[3]
names=set(); pkgs=set(); fq=set()
for d,_,fs in os.walk(T+'/build-src'):
    for f in fs:
        if f.endswith('.kt'):
            s=open(os.path.join(d,f),errors='ignore').read()
            pm=re.search(r'^package\s+([\w.]+)',s,re.M); pk=pm.group(1) if pm else ''
            pkgs.add(pk)
            for m in re.finditer(r'\b(?:class|object|interface|typealias)\s+(\w+)',s): names.add(m.group(1)); fq.add(pk+'.'+m.group(1))
            jn=re.search(r'@file:JvmName\("(\w+)"\)',s); n=jn.group(1) if jn else f[:-3]+'Kt'; names.add(n); fq.add(pk+'.'+n)
def ktclass(src,x):
    # is the class x that this Java source names declared in Kotlin, in the package its imports give?
    imp=re.findall(r'^import\s+([\w.]+)\.'+x+r'\s*;',src,re.M)
    if imp: return any(i+'.'+x in fq or i in fq for i in imp)
    pm=re.search(r'^package\s+([\w.]+)',src,re.M); cands=[pm.group(1) if pm else '']+re.findall(r'^import\s+([\w.]+)\.\*\s*;',src,re.M)
    return any(c+'.'+x in fq or c in fq for c in cands)
jf=[T+'/build-src/'+l.strip() for l in open(trial) if l.strip().endswith('.java')]
for d,_,fs in os.walk('stubs'):
    jf+=[T+'/build-src/'+os.path.join(d,f)[6:] for f in fs if f.endswith('.java')]
jf=sorted(set(f for f in jf if os.path.exists(f)))
for d,_,fs in os.walk(T+'/generated-sources'):
    jf+=[os.path.join(d,f) for f in fs if f.endswith('.java')]
open(T+'/javac-files.txt','w').write('\n'.join(jf)+'\n')
if not os.path.exists(T+'/classpath.txt'):
    subprocess.run('mvn -q dependency:build-classpath -Dmdep.outputFile='+T+'/classpath.txt -Dmdep.includeScope=compile',shell=True)
os.makedirs(T+'/javac-out',exist_ok=True)
r=subprocess.run(['javac','-J-Xmx3g','-nowarn','-proc:none','-Xmaxerrs','200000','-encoding','UTF-8','-d',T+'/javac-out',
    '-cp',T+'/classes:'+open(T+'/classpath.txt').read().strip(),'@'+T+'/javac-files.txt'],capture_output=True,text=True)
lines=(r.stdout+r.stderr).split('\n')
mineset=set(T+'/build-src/'+l.strip() for l in open(mine))
out=[]; i=0
while i<len(lines):
    m=re.match(r'(\S+\.java):(\d+): error: (.*)',lines[i])
    if m and m.group(1) in mineset:
        msg=m.group(3); sym=None; loc=None
        if msg.startswith('cannot find symbol'):
            for j in range(i+1,min(i+5,len(lines))):
                mm=re.match(r'\s+symbol:\s+(\w+)\s+(.*)',lines[j])
                if mm:
                    sym=(mm.group(1),mm.group(2))
                    ll=re.match(r'\s+location:\s+(\w+)\s+([\w.]+)',lines[j+1]) if j+1<len(lines) else None
                    loc=(ll.group(1),ll.group(2)) if ll else None
                    break
        drop=False
        if msg.startswith('package ') and msg.endswith('does not exist'):
            pk=msg[8:-15]; drop= pk in pkgs or pk in fq or any(pk.startswith(q+'.') for q in fq if q.split('.')[-1]==pk.split('.')[0])
            if not drop and pk.split('.')[0][:1].isupper(): drop=ktclass(open(m.group(1),errors='ignore').read(),pk.split('.')[0])
        if sym and sym[0]=='class':
            x=sym[1].split('<')[0].strip()
            if loc and loc[0]=='package': drop= loc[1]+'.'+x in fq
            elif loc and loc[0] in ('class','interface'): drop= x in names
            else: drop=ktclass(open(m.group(1),errors='ignore').read(),x)
        if sym and sym[0]=='variable' and sym[1].split('<')[0].strip() in names: drop=True
        if sym and sym[0]=='method':
            src=open(m.group(1),errors='ignore').read()
            mn=sym[1].split('(')[0]
            if any(c in names for c in re.findall(r'import\s+static\s+[\w.]*?\.(\w+)\.'+mn+r'\s*;',src)): drop=True
        if 'does not override' in msg or 'cannot be inherited' in msg: drop=True
        if not drop: out.append('%s:%s: %s%s'%(m.group(1)[len(T+'/build-src/'):],m.group(2),msg,(' ['+' '.join(sym)+']') if sym else ''))
    i+=1
print('\n'.join(out)); print(len(out),'Java errors in your files (Kotlin-declared names left out)',file=sys.stderr)
